/*
 * Encrypts a string with a fresh random 128-bit AES key, encrypts that key with the bundled RSA
 * public key, and returns both ciphertexts Base64-encoded without line breaks and then URL-encoded
 * as UTF-8. encodedInfo drives the whole flow, and each public helper does one crypto step. The
 * same AES key bytes must go to both the AES and the RSA step, or the receiver cannot recover the
 * text.
 */
package com.callenia.android.gurukit.utils.alicsencrypt

import android.util.Base64
import com.github.kittinunf.fuel.util.decodeBase64
import java.net.URLEncoder
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.SecretKeySpec

object AliCSInfoEncryptUtil {
    /**
     * Encrypts [info] with a fresh AES key and wraps that key with the service RSA public key.
     */
    fun encodedInfo(info: String): List<Pair<String, String>> {
        // The constant is Base64 text of an X.509-encoded RSA key; the !! throws if decoding
        // returns null.
        val publicKey: PublicKey =
            getPublicKey(ALI_CUSTOM_SERVICE_PUB_KEY.decodeBase64()!!)
        val aesKey = getAESKey(128)
        val aesEncryptInfo = Base64.encodeToString(
            getAESEncrypted(aesKey, info), Base64.NO_WRAP
        )
        // "key" carries the RSA-wrapped AES key and "cinfo" the AES ciphertext; URL-encoding
        // escapes the '+', '/' and '=' characters that Base64 can produce.
        return listOf(
            "key" to URLEncoder.encode(
                Base64.encodeToString(getRASEncrypted(aesKey, publicKey), Base64.NO_WRAP),
                "utf-8"
            ),
            "cinfo" to URLEncoder.encode(aesEncryptInfo, "utf-8")
        )
    }


    fun getRASEncrypted(text: ByteArray, publicKey: PublicKey): ByteArray {
        // PKCS#1 padding caps the input at the key's byte size minus 11, so a 16-byte AES key fits
        // easily.
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        return cipher.doFinal(text)
    }

    fun getAESKey(aesKeyLen: Int): ByteArray {
        val keyGenerator: KeyGenerator = KeyGenerator.getInstance("AES")
        // A length of 128 yields a 16-byte key; a length the provider does not support throws.
        keyGenerator.init(aesKeyLen)
        return keyGenerator.generateKey().encoded
    }

    fun getAESEncrypted(secretKey: ByteArray, text: String): ByteArray {
        val secretKeySpec = SecretKeySpec(secretKey, "AES")
        val cipher: Cipher = Cipher.getInstance("AES")
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec)
        // Kotlin's toByteArray encodes the text as UTF-8.
        return cipher.doFinal(text.toByteArray())
    }

    private fun getPublicKey(keyData: ByteArray): PublicKey {
        return KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(keyData))
    }

    private const val ALI_CUSTOM_SERVICE_PUB_KEY =
        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAopOnKTDqwQ5GGswZL969f8ld8kTMYDJtGrfjmJ2Q6c8ca7KRmcMfa9F0pPdIZr+ztagiIS+eGSsoXbpkUfD9P7ExKMVKfjWSoZJYUy1OcOnBnzCguC5Oen6LQSRvZyPL+EtdfjuFZ3naeRH6oHlXXALAFKC7PZ/UZZOrykmJWT6Jsz6wlw4wUS3vtny9Fo8L7TJsOdtoh6XKlGAAXY3EhN9ROMq6GfzxiI4iDAbU8wugSvkMHV7blq+oVt0mBZnvcqQDxLEzpwbrB30gF/t3EIRYFjfSwyc9GLsNQnDQxOljwgX5UI8OJZNOslMdMXv5eiT1xhtsGjCTHg+NAnhfWwIDAQAB"
}
