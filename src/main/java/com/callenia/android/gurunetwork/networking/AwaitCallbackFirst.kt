package com.callenia.android.gurunetwork.networking

import com.github.kittinunf.result.Result

/**
 * Unwraps the envelope as GuruRequest.mapResult does and passes the result on.
 */
internal class AwaitCallbackFirst(
    private val completion: (Result<Any?, GuruRequestError>) -> Unit,
) : (Result<BaseResponse<Any?>, GuruRequestError>) -> Unit {

    override fun invoke(baseResult: Result<BaseResponse<Any?>, GuruRequestError>) {
        completion(GuruRequest.mapResult(baseResult))
    }
}
