package app.crypto

import android.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Hex digits are lowercase, so the signature depends on exact character case as well as the bytes.
 */
object HmacSigner {
    fun hmacSha256Base64(
        merchantConfigRemote: String,
        timestamp: Long
    ): String {
        // Build the data string:
        //    timestamp + merchantConfigRemote + timestamp + merchantCode + timestamp + secretKey + timestamp
        val secretKey = "YOUR_SECRET_KEY"
        val merchantCode = "YOUR_MERCHANT_CODE"
        // Field order and the four timestamp repeats are part of the signed text. Changing either
        // changes every signature.
        val data:String = "$timestamp$merchantConfigRemote$timestamp$merchantCode$timestamp$secretKey$timestamp"

        // Prepare HMAC-SHA256 with your key
        val key = "YOUR_HMAC_KEY"
        val sha256HMAC = Mac.getInstance("HmacSHA256")
        sha256HMAC.init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), "HmacSHA256"))

        // Compute HMAC over the full data string
        val hash = sha256HMAC.doFinal(data.toByteArray(Charsets.UTF_8))

        // Hex encode the hash (lowercase)
        val hexDigest = hash.joinToString("") { "%02x".format(it) }

        // Base64 encode the hex digest
        val base64Signature = Base64.encodeToString(hexDigest.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
            .replace("\n", "") // Strip the line breaks added by Base64.DEFAULT

        // This is Base64 of the 64-character hex text, not of the 32 raw bytes, so it is always 88
        // characters.
        return base64Signature
    }
}
