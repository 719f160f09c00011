/*
 * Sends HTTP requests through Fuel and turns each response into a Result of the wanted type or a
 * GuruRequestError. A request is built with universalRequest and prepareBody from the target. The
 * response bytes are decoded with GuruJson into a wrapper type, then unwrapped into its payload.
 * BaseResponse counts as a success only on statusCode 200, and RoadshowResponse only on errCode 0.
 * The callback variants return the Fuel Request, while the await variants suspend on the given
 * context until the callback resumes them.
 */
package com.callenia.android.gurunetwork.networking

import com.callenia.android.gurunetwork.feedsflowmodel.GuruJson
import com.callenia.android.gurunetwork.fuel.prepareBody
import com.callenia.android.gurunetwork.fuel.universalRequest
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.gson.responseObject
import com.github.kittinunf.result.Result
import com.github.kittinunf.result.mapError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import java.io.ByteArrayInputStream
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object GuruRequest {
    /**
     * Reads and writes the headers held on the shared FuelManager.instance, so a change applies to
     * every later request made through that manager, not only the ones sent from here.
     */
    var baseHeaders: Map<String, String>?
        get() {
            return FuelManager.instance.baseHeaders
        }
        set(value) {
            FuelManager.instance.baseHeaders = value
        }

    /**
     * Takes the raw body bytes, which mapResponse decodes into T before the handler is called.
     */
    inline fun <reified T : Any> rawRequest(target: TargetType, noinline handler: (Result<T, GuruRequestError>) -> Unit): Request {
        return Fuel.universalRequest(target)
            .prepareBody(target)
            .response { _, _, result -> handler(mapResponse<T>(result)) }
    }

    inline fun <reified T : Any> callback(
        target: API<T>,
        noinline completion: (Result<T, GuruRequestError>) -> Unit
    ): Request {
        // callbackResponse has already passed the mapped result to GuruNetworkErrorNotifier, so
        // mapResult runs twice for each response: once for the notifier and once here.
        return callbackResponse(target) { completion(mapResult(it)) }
    }

    suspend inline fun <reified T : Any> await(
        target: API<T>,
        scope: CoroutineContext = Dispatchers.IO
    ): Result<T, GuruRequestError> = withContext(scope) {
        // The coroutine resumes once, with whatever Result the completion delivers; the Request
        // that callback returns is not kept.
        suspendCoroutine { uCont ->
            callback(target) { uCont.resume(it) }
        }
    }

    inline fun <reified T : Any> rsCallback(
        target: API<T>,
        noinline completion: (Result<T, GuruRequestError>) -> Unit
    ): Request {
        // Unlike callback, this Roadshow path never passes its result to GuruNetworkErrorNotifier.
        return rawRequest<RoadshowResponse<T>>(target) { completion(mapRsResult(it)) }
    }

    suspend inline fun <reified T : Any> rsAwait(
        target: API<T>,
        scope: CoroutineContext = Dispatchers.IO
    ): Result<T, GuruRequestError> = withContext(scope) {
        suspendCoroutine { uCont ->
            rsCallback(target) { uCont.resume(it) }
        }
    }

    inline fun <reified T : Any> mapResponse(thisResponse: Result<ByteArray, FuelError>): Result<T, GuruRequestError> {
        return when (thisResponse) {
            is Result.Success -> {
                try {
                    // The whole body is read as UTF-8 text and decoded with kotlinx serialization
                    // for the reified T. An empty body gives an empty string, which fails to
                    // decode and ends up as Serialization.
                    val newResult = ByteArrayInputStream(thisResponse.value).use { stream ->
                        GuruJson.format.decodeFromString<T>(stream.bufferedReader(Charsets.UTF_8).readText())
                    }
                    Result.success(newResult)
                } catch (ex: Throwable) {
                    Result.error(GuruRequestError.Serialization(ex))
                }
            }
            is Result.Failure -> {
                // Fuel failures, such as a connection error or an HTTP error status, are wrapped
                // as Network.
                return Result.error(GuruRequestError.Network(thisResponse.error))
            }
        }
    }

    fun <T> mapResult(thisResult: Result<BaseResponse<T>, GuruRequestError>): Result<T, GuruRequestError> {
        try {
            when (thisResult) {
                is Result.Success -> {
                    val value = thisResult.value
                    try {
                        // For example, statusCode 200 with a null result gives Empty, and
                        // statusCode 404 with message "x" gives Business(404, "x").
                        if (value.statusCode == 200) {
                            return value.result?.let { Result.success(it) }
                                ?: Result.error(GuruRequestError.Empty())
                        } else {
                            return Result.error(GuruRequestError.Business(value.statusCode, value.message))
                        }
                    } catch (ex: Throwable) {
                        return Result.error(GuruRequestError.Serialization(ex))
                    }
                }
                is Result.Failure -> {
                    // An error from an earlier step is passed on unchanged.
                    return Result.error(thisResult.error)
                }
            }
        } catch (e: Exception) {
            // The exception is passed on as the error without a runtime type check
            @Suppress("UNCHECKED_CAST")
            return Result.error(e) as Result<T, GuruRequestError>
        }
    }

    fun <T> mapRsResult(thisResult: Result<RoadshowResponse<T>, GuruRequestError>): Result<T, GuruRequestError> {
        try {
            when (thisResult) {
                is Result.Success -> {
                    val value = thisResult.value
                    try {
                        // Same unwrapping as mapResult: errCode 0 with null data gives Empty, and
                        // any other errCode gives Business with errMsg.
                        if (value.errCode == 0) {
                            return value.data?.let { Result.success(it) }
                                ?: Result.error(GuruRequestError.Empty())
                        } else {
                            return Result.error(GuruRequestError.Business(value.errCode, value.errMsg))
                        }
                    } catch (ex: Throwable) {
                        return Result.error(GuruRequestError.Serialization(ex))
                    }
                }
                is Result.Failure -> {
                    return Result.error(thisResult.error)
                }
            }
        } catch (e: Exception) {
            // The exception is passed on as the error without a runtime type check
            @Suppress("UNCHECKED_CAST")
            return Result.error(e) as Result<T, GuruRequestError>
        }
    }

    /**
     * This overload decodes with Fuel's Gson responseObject rather than GuruJson, and it leaves
     * errors as FuelError for the handler to map.
     */
    inline fun <reified T : Any> rawRequest(
        target: TargetType,
        noinline handler: (Request, Response, Result<T, FuelError>) -> Unit
    ): Request {
        return Fuel.universalRequest(target)
            .prepareBody(target)
            .responseObject(handler)
    }

    @Deprecated("use callback or await, error handle in Result<T, GuruRequestError>")
    inline fun <reified T : Any> request(
        target: TargetType,
        noinline completion: (Result<BaseResponse<T>, GuruRequestError>) -> Unit
    ): Request {
        // The wrapper is handed back as is; only FuelError is mapped to Network, so callers must
        // check statusCode themselves.
        return rawRequest<BaseResponse<T>>(target) { _, _, result ->
            completion(result.mapError { GuruRequestError.Network(it) })
        }
    }

    @Deprecated("use callback or await, error handle in Result<T, GuruRequestError>")
    inline fun <reified T : Any> rsRequest(target: TargetType, noinline completion: (Result<RoadshowResponse<T>, GuruRequestError>) -> Unit): Request {
        return rawRequest<RoadshowResponse<T>>(target) { _, _, result ->
            completion(result.mapError { GuruRequestError.Network(it) })
        }
    }

    inline fun <reified T : Any> callbackResponse(target: API<T>, noinline completion: (Result<BaseResponse<T>, GuruRequestError>) -> Unit): Request {
        // The notifier sees the unwrapped result before completion runs, so its side effects
        // happen before the caller gets the still-wrapped BaseResponse.
        return rawRequest<BaseResponse<T>>(target) { baseResult ->
            GuruNetworkErrorNotifier.handle(mapResult(baseResult))
            completion(baseResult)
        }
    }

    suspend inline fun <reified T : Any> awaitResponse(target: API<T>, scope: CoroutineContext = Dispatchers.IO): Result<BaseResponse<T>, GuruRequestError> = withContext(scope) {
        // Works like await but resumes with the whole BaseResponse rather than its unwrapped
        // result.
        suspendCoroutine { uCont ->
            callbackResponse(target) { uCont.resume(it) }
        }
    }
}
