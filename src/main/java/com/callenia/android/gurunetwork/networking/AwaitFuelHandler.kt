/*
 * Turns a Fuel response callback into a typed result. The body bytes are decoded as JSON into a
 * BaseResponse whose payload type comes from a KType at run time, and the outcome goes to the
 * wrapped handler. awaitTarget installs it ahead of CallbackBaseResultCallback.
 */
package com.callenia.android.gurunetwork.networking

import com.callenia.android.gurunetwork.feedsflowmodel.GuruJson
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import java.io.ByteArrayInputStream
import kotlinx.serialization.serializer
import kotlin.reflect.KType

// Mark - Send Network Request
internal class AwaitFuelHandler(
    private val type: KType,
    private val handler: (Result<BaseResponse<Any?>, GuruRequestError>) -> Unit,
) : (Request, Response, Result<ByteArray, FuelError>) -> Unit {
    override fun invoke(
        request: Request,
        response: Response,
        result: Result<ByteArray, FuelError>,
    ) {
        val baseResult: Result<BaseResponse<Any?>, GuruRequestError> = when (result) {
            is Result.Success -> try {
                val body = ByteArrayInputStream(result.value).use { stream ->
                    val format = GuruJson.format
                    val text = stream.bufferedReader(Charsets.UTF_8).readText()
                    // The payload serializer is looked up in the format's serializersModule, so a
                    // type without one there throws and, like malformed JSON, becomes a
                    // Serialization error.
                    format.decodeFromString(
                        BaseResponse.serializer(format.serializersModule.serializer(type)),
                        text,
                    )
                }
                Result.success(body)
            } catch (e: Throwable) {
                Result.error(GuruRequestError.Serialization(e))
            }
            is Result.Failure -> Result.error(GuruRequestError.Network(result.error))
        }
        handler(baseResult)
    }

}
