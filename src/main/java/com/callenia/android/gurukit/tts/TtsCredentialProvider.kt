/*
 * Suspending credential source; the repository passes its own forceRefresh flag through.
 */
package com.callenia.android.gurukit.tts

interface TtsCredentialProvider {
    suspend fun getCredential(forceRefresh: Boolean): TtsCredential
}
