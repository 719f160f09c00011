/*
 * Hashes a string's bytes with SHA-1 or SHA-256 and renders the digest as uppercase hexadecimal.
 * toHashString wraps the private hashString, logging any failure and returning null.
 */
package com.callenia.android.baseextensions.extensions

import android.util.Log
import com.callenia.android.baseextensions.convenience.CatchAllLogMode
import java.security.MessageDigest

fun String.toHashString(
    algorithm: HashAlgorithm
): String? {
    val mode = CatchAllLogMode.FULL
    return try {
        hashString(algorithm, this)
    } catch (e: Throwable) {
        when (mode) {
            CatchAllLogMode.FULL -> Log.w("CatchAll", e)
            CatchAllLogMode.SIMPLE -> Log.w(
                "CatchAll",
                "${e.javaClass.simpleName}: ${e.message?.takeIf { it.isNotBlank() } ?: "unknown error"}"
            )
            CatchAllLogMode.NONE -> Unit
        }
        null
    }
}
private fun hashString(type: HashAlgorithm, input: String): String {
    val hexChars = "0123456789ABCDEF"
    // toByteArray encodes the input as UTF-8.
    val bytes = MessageDigest.getInstance(type.algorithmName).digest(input.toByteArray())
    val result = StringBuilder(bytes.size * 2)

    bytes.forEach {
        // Masking with 0x0f drops sign extension of negative bytes, so byte -1 becomes "FF";
        // output is two chars per byte, 40 for SHA-1 and 64 for SHA-256.
        val i = it.toInt()
        result.append(hexChars[i shr 4 and 0x0f])
        result.append(hexChars[i and 0x0f])
    }

    return result.toString()
}

/**
 * Digests accepted by [toHashString], each named as [MessageDigest.getInstance] expects.
 */
enum class HashAlgorithm(val algorithmName: String) {
    SHA_1("SHA-1"),
    SHA_256("SHA-256"),
}
