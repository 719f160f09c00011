package com.callenia.android.gurunetwork.networking

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result

/**
 * Maps a decoded [BaseResponse] to a success or a request error and passes it to the completion.
 *
 * @param T result type
 * @property completion
 */
class GuruRequestRequestHandler<T>(
    private val completion: (Result<BaseResponse<T>, Exception>) -> Unit
) : ((Request, Response, Result<BaseResponse<T>, FuelError>) -> Unit) {
    override fun invoke(
        _request: Request,
        _response: Response,
        result: Result<BaseResponse<T>, FuelError>
    ) {
        when (result) {
            is Result.Failure -> {
                // The FuelError's exception is wrapped as Network.
                completion(Result.error(GuruRequestError.Network(result.error)))
            }
            is Result.Success -> {
                if (result.value.statusCode == 200) {
                    // The whole envelope is passed on, and its result may still be null; no Empty
                    // check is made here.
                    completion(Result.success(result.value))
                } else {
                    // runCatching wraps only the building of the Business error. If that throws,
                    // the completion is called once with a Serialization error holding that
                    // throwable.
                    kotlin.runCatching {
                        GuruRequestError.Business(
                            result.value.statusCode,
                            result.value.message
                        )
                    }.fold(
                        onSuccess = { businessError -> completion(Result.error(businessError)) },
                        onFailure = { error ->
                            completion(Result.error(GuruRequestError.Serialization(error)))
                        }
                    )
                }
            }
        }
    }
}
