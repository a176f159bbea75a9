/*
 * Implements the RC4 stream cipher over byte arrays, plus a helper that encrypts a string and
 * returns Base64 text. The helper encodes key and data in one named charset, runs crypt through
 * the shared INSTANCE, then Base64-encodes the result. Because crypt rebuilds its state on each
 * call, running it again with the same key decrypts.
 */
package app.crypto;

import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.jetbrains.annotations.NotNull;

public final class Rc4Codec {
   public static final Rc4Codec INSTANCE = new Rc4Codec();

   /**
    * Maps a signed byte into 0..255, so -1 becomes 255 and can index the state table.
    */
   public final int toUnsigned(byte value) {
      return value & 255;
   }

   public final void swap(int[] state, int first, int second) {
      int temp = state[first];
      state[first] = state[second];
      state[second] = temp;
   }

   public final byte[] crypt(byte[] key, byte[] data) {
      int[] state = new int[256];
      for(int i = 0; i < 256; ++i) {
         state[i] = i;
      }

      // key scheduling
      int j = 0;
      for(int i = 0; i < 256; ++i) {
         // The mask applies to the whole sum because + binds tighter than &. An empty key throws
         // ArithmeticException here.
         j = toUnsigned(key[i % key.length]) + j + state[i] & 255;
         this.swap(state, i, j);
      }

      // keystream generation, xored into the data
      byte[] output = new byte[data.length];
      int x = 0;
      int y = 0;
      for(int i = 0; i < data.length; ++i) {
         x = x + 1 & 255;
         y = y + state[x] & 255;
         this.swap(state, x, y);
         // The summed index is masked to stay in 0..255, and the int result is narrowed back to a
         // byte.
         output[i] = (byte)(toUnsigned(data[i]) ^ state[state[x] + state[y] & 255]);
      }

      return output;
   }

   @NotNull
   public static String encryptToBase64(@NotNull String key, @NotNull String data, @NotNull String charset) {
      try {
         Charset keyCharset = Charset.forName(charset);
         byte[] keyBytes = key.getBytes(keyCharset);
         Charset dataCharset = Charset.forName(charset);
         byte[] dataBytes = data.getBytes(dataCharset);
         byte[] encoded = Base64.encode(INSTANCE.crypt(keyBytes, dataBytes), 0);
         // Base64 flag 0 wraps output lines, so stripping "\n" yields one unbroken string.
         return new String(encoded, StandardCharsets.UTF_8).replace("\n", "");
      } catch (Exception e) {
         e.printStackTrace();
         return "";
      }
   }
}
