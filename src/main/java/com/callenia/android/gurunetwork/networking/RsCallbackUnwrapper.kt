/*
 * Unwraps the RoadshowResponse envelope into its data payload, mapping the server's error code
 * onto GuruRequestError cases before calling completion.
 */
package com.callenia.android.gurunetwork.networking

import com.github.kittinunf.result.Result

public class RsCallbackUnwrapper(
    private val completion: (Result<Any, Exception>) -> Unit
) : (Result<RoadshowResponse<Any?>, Exception>) -> Unit {
    override operator fun invoke(baseResult: Result<RoadshowResponse<Any?>, Exception>) {

        // Upstream failures pass through unchanged, and the outer catch turns any other exception
        // into a failure, so res is set before completion runs.
        val res: Result<Any, Exception> = try {
            baseResult.fold(success = { response ->
                runCatching {
                    // errCode 0 with data gives success, and errCode 0 with null data gives Empty.
                    // Another code such as 401 gives Business(401, errMsg), and a throw here is
                    // reported as Serialization.
                    if (response.errCode == 0) {
                        // success
                        response.data?.let { Result.success(it) } ?: Result.error(GuruRequestError.Empty())
                    } else {
                        Result.error(
                            GuruRequestError.Business(
                                response.errCode, response.errMsg
                            )
                        )
                    }
                }.getOrElse {
                    Result.error(
                        GuruRequestError.Serialization(it)
                    )
                }

            }, failure = { baseError ->
                // error
                Result.Failure(baseError)
            })
        } catch (e: Exception) {
            Result.error(e)
        }
        completion(res)
    }
}
