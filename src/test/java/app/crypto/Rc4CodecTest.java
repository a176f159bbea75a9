package app.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Robolectric supplies android.util.Base64, which plain JVM unit tests cannot run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Rc4CodecTest {
   @Test
   public void encodedTextDecodesBackWithTheSameKey() {
      String encoded = Rc4Codec.INSTANCE.encryptToBase64("key", "0612345678", "UTF-8");
      assertNotEquals("0612345678", encoded);
      // Flag 0 is Base64.DEFAULT; crypt with the same key must undo the encryption.
      byte[] decoded = Rc4Codec.INSTANCE.crypt("key".getBytes(StandardCharsets.UTF_8), Base64.decode(encoded, 0));
      assertArrayEquals("0612345678".getBytes(StandardCharsets.UTF_8), decoded);
   }
}
