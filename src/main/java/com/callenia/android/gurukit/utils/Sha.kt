/*
 * Hashes strings with java.security.MessageDigest and renders the digest as lowercase hex. The
 * UTF-8 bytes of the input go through the named algorithm, or through MD5, and byte2Hex then
 * formats the result.
 */
package com.callenia.android.gurukit.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Sha {
    /**
     * SHA加密
     */
    @Throws(NoSuchAlgorithmException::class)
    fun getSecurityAppKey(url: String, SHAType: String): String {
        // Delegates unchanged, so an unknown algorithm name throws NoSuchAlgorithmException.
        return encryptToSHA(url, SHAType)
    }

    @Throws(NoSuchAlgorithmException::class)
    fun encryptToSHA(info: String, SHAType: String): String {
        val digest = MessageDigest.getInstance(SHAType)
        digest.update(info.toByteArray(charset("utf-8")))
        return byte2Hex(digest.digest())
    }

    fun byte2Hex(b: ByteArray): String {
        val sb = StringBuilder()
        var temp: String
        for (byte in b) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, giving "ff" instead of
            // a sign-extended value. 0x0A gives "a", which is padded to "0a" below, so each byte
            // yields exactly two characters.
            temp = Integer.toHexString(byte.toInt() and 0xFF)
            if (temp.length == 1) {
                //得到一位的进行补0操作
                sb.append("0")
            }
            sb.append(temp)
        }
        return sb.toString()
    }

    @Throws(NoSuchAlgorithmException::class)
    fun md5(src: String): String {
        val md5 = MessageDigest.getInstance("MD5")
        md5.reset()
        md5.update(src.toByteArray(charset("utf-8")))
        val md5Bytes = md5.digest()
        return byte2Hex(md5Bytes)
    }
}
