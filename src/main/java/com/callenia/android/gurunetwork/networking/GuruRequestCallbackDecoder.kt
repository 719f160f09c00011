/*
 * Turns the raw bytes of a Fuel response into a Result holding a BaseResponse of T and hands it to
 * the handler. A transport failure becomes a Network error. Otherwise the body is read as text and
 * decoded with a BaseResponse serializer wrapped around the serializer looked up for resultType.
 * Any throwable from the lookup, the reading or the decoding becomes a Serialization error, and
 * the handler is called once per invoke.
 */
package com.callenia.android.gurunetwork.networking

import com.callenia.android.gurunetwork.feedsflowmodel.GuruJson
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

/**
 * Decodes the raw response body into a [BaseResponse] and passes the outcome to the handler.
 *
 * @param T result type
 * @property resultType type used to look up the serializer of the result
 */
class GuruRequestCallbackDecoder<T>(
    private val handler: (Result<BaseResponse<T>, Exception>) -> Unit,
    private val resultType: KType
) : ((Request, Response, Result<ByteArray, FuelError>) -> Unit) {
    override fun invoke(
        _request: Request,
        _response: Response,
        result: Result<ByteArray, FuelError>
    ) {
        val decoded = when (result) {
            is Result.Failure -> Result.error(GuruRequestError.Network(result.error))
            is Result.Success -> try {
                @Suppress("UNCHECKED_CAST")
                val serializer = BaseResponse.serializer(GuruJson.format.serializersModule.serializer(resultType) as KSerializer<T>)
                // use closes the stream even when decoding throws, and it does so before the catch
                // below runs.
                val response = result.value.inputStream().use { stream ->
                    val string = stream.bufferedReader().readText()
                    GuruJson.format.decodeFromString(serializer, string)
                }
                Result.success(response)
            } catch (error: Throwable) {
                Result.error(GuruRequestError.Serialization(error))
            }
        }
        handler(decoded)
    }
}
