/*
 * Classifies a decoded base result for error reporting and then forwards the original result
 * unchanged; awaitTarget places it between AwaitFuelHandler and AwaitCallbackFirst.
 */
package com.callenia.android.gurunetwork.networking

import com.github.kittinunf.result.Result

internal class CallbackBaseResultCallback(
    private val completion: (Result<BaseResponse<Any?>, GuruRequestError>) -> Unit,
) : (Result<BaseResponse<Any?>, GuruRequestError>) -> Unit{

    override fun invoke(baseResult: Result<BaseResponse<Any?>, GuruRequestError>) {
        val result: Result<Any, Exception> = try {
            when (baseResult) {
                is Result.Success -> {
                    val value = baseResult.value
                    try {
                        // Only status 200 counts as success, and a 200 with a null result becomes
                        // Empty. Status 404 with message m, for example, becomes Business(404, m),
                        // yet completion still receives the Success.
                        if (value.statusCode == 200) {
                            value.result?.let { Result.success(it) } ?: Result.error(GuruRequestError.Empty())
                        } else {
                            Result.error(GuruRequestError.Business(value.statusCode, value.message))
                        }
                    } catch (e: Throwable) {
                        Result.error(GuruRequestError.Serialization(e))
                    }
                }
                is Result.Failure -> Result.Failure(baseResult.error)
            }
        } catch (e: Exception) {
            // Any other exception raised while classifying is itself reported as the error.
            Result.error(e)
        }
        // Errors are only reported here; the caller still receives the base result.
        GuruNetworkErrorNotifier.handle(result)
        completion(baseResult)
    }

}
