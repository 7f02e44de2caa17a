/*
 * Derives a certificate pin string by hashing the DER-encoded public key with SHA-256 and
 * Base64-encoding the digest through a hand-written encoder, then adding the "sha256/" prefix.
 */
package app.di2

import java.security.MessageDigest
import java.security.cert.X509Certificate

object PinHashes {
    // Standard Base64 alphabet.
    private val BASE64 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".encodeToByteArray()

    // Computes a sha256/... pin for a certificate's public key.
    fun sha256Pin(cert: X509Certificate): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(cert.publicKey.encoded)
        return "sha256/" + base64(digest)
    }

    // Base64-encodes [data] with '=' padding.
    private fun base64(data: ByteArray): String {
        // Output size is four characters per started group of three bytes. For example, a 32-byte
        // SHA-256 digest gives (32+2)/3*4 = 44 characters.
        val out = ByteArray((data.size + 2) / 3 * 4)
        // end is the last index of whole 3-byte groups; for 32 bytes it is 30, which leaves a
        // 2-byte tail.
        val end = data.size - data.size % 3
        var i = 0
        var o = 0
        while (i < end) {
            val b0 = data[i].toInt()
            val b1 = data[i + 1].toInt()
            val b2 = data[i + 2].toInt()
            // Each group of three bytes, or 24 bits, is split into four 6-bit indexes into the
            // alphabet. The "and 0xff" masks stop sign extension of negative bytes.
            out[o] = BASE64[(b0 and 0xff) shr 2]
            out[o + 1] = BASE64[(b0 and 0x03) shl 4 or ((b1 and 0xff) shr 4)]
            out[o + 2] = BASE64[(b1 and 0x0f) shl 2 or ((b2 and 0xff) shr 6)]
            out[o + 3] = BASE64[b2 and 0x3f]
            i += 3
            o += 4
        }
        when (data.size - end) {
            // One leftover byte fills two characters, and the other two become '=' padding.
            1 -> {
                val b0 = data[i].toInt()
                out[o] = BASE64[(b0 and 0xff) shr 2]
                out[o + 1] = BASE64[(b0 and 0x03) shl 4]
                out[o + 2] = '='.code.toByte()
                out[o + 3] = '='.code.toByte()
            }
            // Two leftover bytes fill three characters plus a single '='. This is the case for the
            // 32-byte digest.
            2 -> {
                val b0 = data[i].toInt()
                val b1 = data[i + 1].toInt()
                out[o] = BASE64[(b0 and 0xff) shr 2]
                out[o + 1] = BASE64[(b0 and 0x03) shl 4 or ((b1 and 0xff) shr 4)]
                out[o + 2] = BASE64[(b1 and 0x0f) shl 2]
                out[o + 3] = '='.code.toByte()
            }
        }
        return String(out, Charsets.UTF_8)
    }
}
