/*
 * Decodes a Fuel response for awaitResponseTarget in the same way as AwaitFuelHandler. The body
 * bytes are read as UTF-8 JSON into a BaseResponse whose payload type comes from a KType, and the
 * success or error is passed on to AwaitResponseBaseResultCallback.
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

internal class AwaitResponseFuelHandler(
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
