/*
 * Suspends while Fuel sends the request, decoding the body through AwaitFuelHandler and reporting
 * errors through CallbackBaseResultCallback before the chain of AwaitCallbackFirst and
 * AwaitResumeCallback receives the base result.
 */
package com.callenia.android.gurunetwork.networking

import com.callenia.android.gurunetwork.fuel.prepareBody
import com.callenia.android.gurunetwork.fuel.universalRequest
import com.github.kittinunf.fuel.Fuel
import kotlin.coroutines.suspendCoroutine
import kotlin.reflect.KType

// Mark - Network Request Await
suspend fun awaitTarget(target: API<*>, type: KType): Any? =
    suspendCoroutine {
        val request = Fuel.universalRequest(target).prepareBody(target)
        request.response(
            AwaitFuelHandler(type, CallbackBaseResultCallback(AwaitCallbackFirst(AwaitResumeCallback(it))))
        )
    }
