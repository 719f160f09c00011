/*
 * Resumes a waiting coroutine with a request's result, success or failure alike; invoke it once,
 * as continuations resume only once.
 */
package com.callenia.android.gurunetwork.networking

import com.github.kittinunf.result.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class AwaitResumeCallback(
    private val uCont: Continuation<Any?>,
) : (Result<Any?, GuruRequestError>) -> Unit {

    override fun invoke(it: Result<Any?, GuruRequestError>) {
        uCont.resume(it)
    }
}
