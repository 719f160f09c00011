/*
 * Suspends until Fuel delivers the response, then returns the fuel Result holding the decoded
 * BaseResponse or a GuruRequestError, after error reporting has run.
 */
package com.callenia.android.gurunetwork.networking

import com.callenia.android.gurunetwork.fuel.prepareBody
import com.callenia.android.gurunetwork.fuel.universalRequest
import com.github.kittinunf.fuel.Fuel
import kotlin.coroutines.suspendCoroutine
import kotlin.reflect.KType

/**
 * Use this method to have a BaseResponse
 */
suspend fun awaitResponseTarget(target: API<*>, type: KType): Any? =
    suspendCoroutine {
        val request = Fuel.universalRequest(target).prepareBody(target)
        request.response(
            AwaitResponseFuelHandler(type, AwaitResponseBaseResultCallback(AwaitResponseResumeCallback(it)))
        )
    }
