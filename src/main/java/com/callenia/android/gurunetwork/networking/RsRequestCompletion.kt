/*
 * Fuel callback for requests already decoded into RoadshowResponse. It checks errCode and reports
 * through completion, handing over the whole envelope on success rather than only its data.
 */
package com.callenia.android.gurunetwork.networking

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result

class RsRequestCompletion(
    private val completion: (Result<Any?, Exception>) -> Unit
) : (Request, Response, Result<RoadshowResponse<Any?>, FuelError>) -> Unit {
    override operator fun invoke(
        request: Request,
        response: Response,
        result: Result<RoadshowResponse<Any?>, FuelError>
    ) {
        when (result) {
            is Result.Success -> if (result.value.errCode == 0) {
                completion(Result.success(result.value))
            } else {
                // Exceptions raised inside this block are reported through completion as a
                // Serialization error.
                runCatching {
                    completion(
                        Result.error(
                            GuruRequestError.Business(
                                result.value.errCode, result.value.errMsg
                            )
                        )
                    )
                }.onFailure {
                    completion(Result.error(GuruRequestError.Serialization(it)))
                }
            }
            is Result.Failure -> completion(Result.error(GuruRequestError.Network(result.error)))
        }
    }
}
