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
 * Decodes the raw response body directly into [T] and passes the outcome to the handler.
 *
 * @param T result type
 * @property resultType type used to look up the serializer of the result
 */
class GuruRequestRawDecoder<T>(
    private val handler: (Result<T, Exception>) -> Unit,
    private val resultType: KType
) : ((Request, Response, Result<ByteArray, FuelError>) -> Unit) {
    /**
     * The body must be JSON of T itself, with no BaseResponse envelope, so no status code is
     * checked.
     */
    override fun invoke(
        _request: Request,
        _response: Response,
        result: Result<ByteArray, FuelError>
    ) {
        // A transport failure becomes Network without reading the body.
        val decoded = when (result) {
            is Result.Failure -> Result.error(GuruRequestError.Network(result.error))
            is Result.Success -> try {
                // T is erased, so this cast never fails. A wrong resultType surfaces where the
                // value is used.
                @Suppress("UNCHECKED_CAST")
                val serializer = GuruJson.format.serializersModule.serializer(resultType) as KSerializer<T>
                // The stream is closed even when decoding fails.
                val response = result.value.inputStream().use { stream ->
                    val string = stream.bufferedReader().readText()
                    GuruJson.format.decodeFromString(serializer, string)
                }
                Result.success(response)
            } catch (error: Throwable) {
                // Any throwable from lookup or parsing, such as malformed JSON, becomes a
                // Serialization error.
                Result.error(GuruRequestError.Serialization(error))
            }
        }
        handler(decoded)
    }
}
