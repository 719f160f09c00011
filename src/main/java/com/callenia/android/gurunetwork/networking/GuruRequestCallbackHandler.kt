/*
 * Reduces a decoded BaseResponse to its payload of T for the completion. A Fuel failure is passed
 * on unchanged. A statusCode of 200 with a non-null result becomes a success, and 200 with a null
 * result becomes an Empty error. Any other code becomes a Business error that carries the code and
 * the message.
 */
package com.callenia.android.gurunetwork.networking

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.result.Result

/**
 * Unwraps the result of a [BaseResponse] and passes it to the completion.
 *
 * @param T result type
 */
class GuruRequestCallbackHandler<T>(
    private val completion: (Result<T, Exception>) -> Unit
) : ((Result<BaseResponse<T>, FuelError>) -> Unit) {
    override fun invoke(baseResult: Result<BaseResponse<T>, FuelError>) {
        val unwrapped = try {
            when (baseResult) {
                is Result.Failure -> Result.error(baseResult.error)
                is Result.Success -> try {
                    // Only exactly 200 counts as success. For example, a body with statusCode 201
                    // and a non-null result still yields a Business error with code 201.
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
        completion(unwrapped)
    }
}
