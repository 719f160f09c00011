/*
 * Classifies a BaseResponse by the same rules as the payload unwrapper. A Fuel failure is kept as
 * is, statusCode 200 with a non-null result becomes a success, 200 with a null result becomes an
 * Empty error, and any other code becomes a Business error. That classification is used only as
 * input to GuruNetworkErrorNotifier.handle. The completion then receives baseResult unchanged, so
 * callers still see the whole BaseResponse, including non-200 codes.
 */
package com.callenia.android.gurunetwork.networking

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.result.Result

/**
 * Reports request errors to [GuruNetworkErrorNotifier] and passes the unchanged response on.
 *
 * @param T result type
 * @property completion result response callback
 */
class GuruRequestCallbackResponseHandler<T>(
    private val completion: (Result<BaseResponse<T>, FuelError>) -> Unit
) : ((Result<BaseResponse<T>, FuelError>) -> Unit) {
    override fun invoke(baseResult: Result<BaseResponse<T>, FuelError>) {
        val result = try {
            when (baseResult) {
                is Result.Failure -> Result.error(baseResult.error)
                is Result.Success -> try {
                    if (baseResult.value.statusCode == 200) {
                        val result = baseResult.value.result
                        if (result != null) {
                            Result.success(result)
                        } else {
                            Result.error(GuruRequestError.Empty())
                        }
                    } else {
                        Result.error(
                            GuruRequestError.Business(
                                code = baseResult.value.statusCode,
                                message = baseResult.value.message
                            )
                        )
                    }
                } catch (error: Throwable) {
                    Result.error(GuruRequestError.Serialization(error))
                }
            }
        } catch (error: Exception) {
            Result.error(error)
        }
        // handle is called for every outcome, successes included, and always before the completion
        // runs.
        GuruNetworkErrorNotifier.handle(result)
        completion(baseResult)
    }
}
