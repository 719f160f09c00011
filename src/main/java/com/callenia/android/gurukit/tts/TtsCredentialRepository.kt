/*
 * Caches one credential, fetching only when it is missing, expired or a refresh is forced; the
 * mutex makes concurrent callers share one fetch.
 */
package com.callenia.android.gurukit.tts

import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TtsCredentialRepository(
    private val providerFactory: () -> TtsCredentialProvider,
    private val onError: ((Exception) -> Unit)? = null
) {
    private val mutex = Mutex()

    @Volatile
    private var cachedCredential: TtsCredential? = null

    suspend fun ensureCredential(forceRefresh: Boolean = false): TtsCredential? {
        return try {
            cachedCredential?.takeIf { !forceRefresh && !it.isExpired }?.let { return it }

            mutex.withLock {
                // Rechecked because another caller may have fetched while this one waited.
                cachedCredential?.takeIf { !forceRefresh && !it.isExpired }?.let { return@withLock it }
                val provider = providerFactory()
                val credential = provider.getCredential(forceRefresh)
                cachedCredential = credential
                credential
            }
        } catch (e: Exception) {
            // Cancellation still propagates; other failures go to onError and yield null.
            if (e is CancellationException) throw e
            onError?.invoke(e)
            null
        }
    }

    fun clear() {
        cachedCredential = null
    }
}
