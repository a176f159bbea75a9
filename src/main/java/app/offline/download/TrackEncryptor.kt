/*
 * Encrypts a downloaded track with AES through ExoPlayer's AesCipherDataSink and derives a short
 * device identifier. encryptFile reads the whole plaintext into memory and pushes it through the
 * cipher sink into FileCryptoSink, which holds the output stream from open to close. It deletes
 * the plaintext only once close succeeds. getDeviceId is separate: it hashes build properties
 * together with ANDROID_ID.
 */
package app.offline.download

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.Settings

import com.google.android.exoplayer2.upstream.DataSink
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.crypto.AesCipherDataSink
import com.google.android.exoplayer2.util.Util

import timber.log.Timber

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class TrackEncryptor {
    fun encryptFile(inFile: File, outFile: File, secretKey: String) {
        try {
            val inputStream: InputStream = FileInputStream(inFile)
            // The entire input is loaded at once, so memory use grows with the track size.
            val data = inputStream.use { Util.toByteArray(it) }
            val cryptoDataSink = AesCipherDataSink(Util.getUtf8Bytes(secretKey), FileCryptoSink(outFile))
            cryptoDataSink.open(DataSpec(Uri.fromFile(outFile)))
            // close runs even if write fails, so the stream opened by FileCryptoSink is released
            // before the exception moves on.
            try {
                cryptoDataSink.write(data, 0, data.size)
            } finally {
                cryptoDataSink.close()
            }
            Timber.d("File encrypted: " + outFile.path)
            inFile.delete()
            Timber.d("Tmp file deleted " + inFile.path)
        } catch (e: IOException) {
            e.printStackTrace()
            // The caller must not mark the track downloaded.
            throw e
        }
    }

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String {
        // Each term is a single digit, the field length modulo 10; for example, a 12-character
        // MODEL contributes 2.
        val buildFingerprint = "35" +
                Build.BOARD.length % 10 + Build.BRAND.length % 10 +
                Build.SUPPORTED_ABIS.size % 10 +
                Build.DEVICE.length % 10 +
                Build.DISPLAY.length % 10 +
                Build.HOST.length % 10 +
                Build.ID.length % 10 +
                Build.MANUFACTURER.length % 10 +
                Build.MODEL.length % 10 +
                Build.PRODUCT.length % 10 +
                Build.TAGS.length % 10 +
                Build.TYPE.length % 10 +
                Build.USER.length % 10
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val deviceId = buildFingerprint + androidId
        var digest: MessageDigest? = null
        try {
            digest = MessageDigest.getInstance("MD5")
        } catch (e: NoSuchAlgorithmException) {
            Timber.e(e.toString())
        }
        digest!!.update(deviceId.toByteArray(Charsets.UTF_8), 0, deviceId.length)
        val md5Bytes = digest.digest()
        var uniqueId = String()
        // Each byte becomes two lowercase hex digits, with a leading zero below 0x10, so 0x0A
        // gives "0a" and the 16-byte MD5 yields 32 characters.
        for (i in md5Bytes.indices) {
            val b = 0xFF and md5Bytes[i].toInt()
            if (b <= 0xF) uniqueId += "0"
            uniqueId += Integer.toHexString(b)
        }
        // Keeps the first 16 hex characters, which come from the first 8 digest bytes.
        return uniqueId.substring(0, 16)
    }

    /**
     * DataSink that writes the cipher output straight to the file. open must run before write or
     * close, since output stays null until then.
     */
    private class FileCryptoSink(private val file: File) : DataSink {
        private var output: FileOutputStream? = null
        override fun open(dataSpec: DataSpec) {
            output = FileOutputStream(file)
        }

        @Throws(IOException::class)
        override fun close() {
            output!!.close()
        }

        @Throws(IOException::class)
        override fun write(buffer: ByteArray, offset: Int, length: Int) {
            output!!.write(buffer, offset, length)
        }
    }
}
