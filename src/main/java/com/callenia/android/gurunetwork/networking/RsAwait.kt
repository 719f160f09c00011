/*
 * Suspends the caller until Fuel delivers the response, then returns the unwrapped data payload or
 * throws the GuruRequestError. The callback chain decodes the bytes, checks errCode, and only then
 * resumes the continuation.
 */
package com.callenia.android.gurunetwork.networking

import com.callenia.android.gurunetwork.fuel.prepareBody
import com.callenia.android.gurunetwork.fuel.universalRequest
import com.github.kittinunf.fuel.Fuel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

suspend fun CoroutineScope.rsAwait(target: API<*>): Any = suspendCoroutine { cont ->
    Fuel.universalRequest(target).prepareBody(target)
        .response(RsCallbackResultParser(RsCallbackUnwrapper { result ->
            result.fold(success = {
                cont.resume(it)
            }, failure = {
                cont.resumeWithException(it)
            })
        }))
}
