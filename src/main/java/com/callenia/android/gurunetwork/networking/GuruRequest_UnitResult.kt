/*
 * Sends a Fuel request whose JSON reply carries only a status and maps the outcome to a Unit
 * result or a GuruRequestError. In the callback path, the reply bytes are decoded into
 * EmptyResponse and mapped by mapResultIgnoreResult. The mapped result is reported to
 * GuruNetworkErrorNotifier before completion is called. The suspend variant wraps that callback
 * path in a coroutine on the given context.
 */
package com.callenia.android.gurunetwork.networking

import com.callenia.android.gurunetwork.feedsflowmodel.GuruJson
import com.callenia.android.gurunetwork.fuel.prepareBody
import com.callenia.android.gurunetwork.fuel.universalRequest
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result
import java.io.ByteArrayInputStream
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun GuruRequest.callbackIgnoreResult(
    target: API<Unit>,
    completion: (Result<Unit, GuruRequestError>) -> Unit
): Request {
    // The notifier sees every mapped result, success or error, before the caller's completion
    // runs.
    val handler: (Result<EmptyResponse, GuruRequestError>) -> Unit = { baseResult ->
        val mappedResult = baseResult.mapResultIgnoreResult()
        GuruNetworkErrorNotifier.handle(mappedResult)
        completion(mappedResult)
    }
    return Fuel.universalRequest(target)
        .prepareBody(target)
        .response { _, _, result ->
            when (result) {
                is Result.Success -> handler(
                    try {
                        // Kotlin's bufferedReader defaults to UTF-8, so the body is read as UTF-8
                        // text before JSON decoding.
                        val bodyText = ByteArrayInputStream(result.value)
                            .use { it.bufferedReader().readText() }
                        Result.success(GuruJson.format.decodeFromString<EmptyResponse>(bodyText))
                    } catch (throwable: Throwable) {
                        // A malformed or unexpected body becomes a Serialization error instead of
                        // being thrown out of Fuel's response callback.
                        Result.error(GuruRequestError.Serialization(throwable))
                    }
                )

                is Result.Failure -> handler(Result.error(GuruRequestError.Network(result.error)))
            }
        }
}

suspend fun GuruRequest.awaitIgnoreResult(
    target: API<Unit>,
    scope: CoroutineContext = Dispatchers.IO
): Result<Unit, GuruRequestError> = withContext(scope) {
    // The continuation is resumed from inside the completion callback, so the coroutine stays
    // suspended until Fuel delivers a result.
    suspendCoroutine<Result<Unit, GuruRequestError>> { callbackIgnoreResult(target) { result -> it.resume(result) } }
}

fun Result<EmptyResponse, GuruRequestError>.mapResultIgnoreResult(): Result<Unit, GuruRequestError> {
    return try {
        when (this) {
            is Result.Failure -> Result.Failure(error)
            is Result.Success -> try {
                // Only status code 200 counts as success; anything else is a business error
                if (value.statusCode == 200) {
                    Result.success(Unit)
                } else {
                    // For example, statusCode 500 yields Business(500, message), which the
                    // notifier and the caller both receive.
                    Result.error(GuruRequestError.Business(value.statusCode, value.message))
                }
            } catch (e: Throwable) {
                Result.error(GuruRequestError.Serialization(e))
            }
        }
    } catch (e: Exception) {
        @Suppress("UNCHECKED_CAST")
        (Result.error(e) as Result<Unit, GuruRequestError>)
    }
}
