/*
 * Temporary credentials that count as expired five minutes early: from expireAtMillis minus 300000
 * ms.
 */
package com.callenia.android.gurukit.tts

data class TtsCredential(
    val secretId: String,
    val secretKey: String,
    val token: String?,
    val expireAtMillis: Long
) {
    val isExpired: Boolean
        get() = System.currentTimeMillis() >= expireAtMillis - REFRESH_BUFFER_MILLIS

    companion object {
        private const val REFRESH_BUFFER_MILLIS = 5 * 60 * 1000L
    }
}
