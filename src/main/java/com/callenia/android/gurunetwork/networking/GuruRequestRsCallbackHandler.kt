/*
 * Unwraps the data of a RoadshowResponse for the completion, following the BaseResponse handlers
 * but keyed on errCode. A Fuel failure passes through unchanged. errCode 0 with non-null data
 * becomes a success, and 0 with null data becomes an Empty error. Any other errCode becomes a
 * Business error with errCode and errMsg.
 */
package com.callenia.android.gurunetwork.networking

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.result.Result

/**
 * Unwraps the data of a [RoadshowResponse] and passes it to the completion.
 *
 * @property completion
 */
class GuruRequestRsCallbackHandler(
    private val completion: (Result<Any, Exception>) -> Unit
) : ((Result<RoadshowResponse<Any>, FuelError>) -> Unit) {
    override fun invoke(baseResult: Result<RoadshowResponse<Any>, FuelError>) {
        val result = try {
            when (baseResult) {
                is Result.Failure -> Result.error(baseResult.error)
                is Result.Success -> try {
                    // Zero, not 200, means success here. For example, errCode 200 becomes a
                    // Business error with code 200.
                    if (baseResult.value.errCode == 0) {
                        val result = baseResult.value.data
                        if (result != null) {
                            // The explicit Any type argument makes this branch produce Result<Any,
                            // Exception>, which matches the type the completion expects.
                            Result.success<Any>(result)
                        } else {
                            Result.error(GuruRequestError.Empty())
                        }
                    } else {
                        Result.error(
                            GuruRequestError.Business(
                                code = baseResult.value.errCode,
                                message = baseResult.value.errMsg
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
        completion(result)
    }
}
