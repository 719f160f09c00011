/*
 * Resumes the held continuation with whatever result the callback receives. It must be invoked at
 * most once, because a continuation can be resumed only once.
 */
package com.callenia.android.gurunetwork.networking

import com.github.kittinunf.result.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class GuruRequestRsAwaitResume<T>(private val uCont: Continuation<Result<T, Exception>>) : (Result<T, Exception>) -> Unit {
    override fun invoke(it: Result<T, Exception>) {
        uCont.resume(it)
    }

}
