/*
 * Resumes the suspended awaitResponseTarget caller with the whole Result object, so that call
 * returns a Result rather than an unwrapped payload.
 */
package com.callenia.android.gurunetwork.networking

import com.github.kittinunf.result.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class AwaitResponseResumeCallback(
    private val uCont: Continuation<Any?>,
) : (Result<BaseResponse<Any?>, GuruRequestError>) -> Unit {
    override fun invoke(it: Result<BaseResponse<Any?>, GuruRequestError>) {
        uCont.resume(it)
    }

}
