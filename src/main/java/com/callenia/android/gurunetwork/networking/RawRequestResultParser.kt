/*
 * Turns a raw Fuel byte response into a Result that holds either a decoded RoadshowResponse with
 * untyped data or a GuruRequestError, and hands it to handler on each callback. Instances are
 * passed where Fuel expects a (Request, Response, Result) callback.
 */
package com.callenia.android.gurunetwork.networking

import com.callenia.android.gurunetwork.feedsflowmodel.GuruJson
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import java.io.ByteArrayInputStream
import kotlinx.serialization.serializer

class RawRequestResultParser(
    private val handler: (Result<RoadshowResponse<Any?>, Exception>) -> Unit
) : (Request, Response, Result<ByteArray, FuelError>) -> Unit {
    override operator fun invoke(
        request: Request,
        response: Response,
        result: Result<ByteArray, FuelError>
    ) {
        // Any throwable while reading or decoding becomes Serialization, and a transport FuelError
        // becomes Network.
        val rs: Result<RoadshowResponse<Any?>, Exception> = when (result) {
            is Result.Success -> runCatching {
                val format = GuruJson.format
                val string: String =
                    ByteArrayInputStream(result.value).use { it.bufferedReader(Charsets.UTF_8).readText() }
                // The data field is decoded with whatever serializer the format's module resolves
                // for Any?.
                format.decodeFromString(RoadshowResponse.serializer(format.serializersModule.serializer<Any?>()), string)
            }.map { Result.success(it) }.getOrElse { Result.error(GuruRequestError.Serialization(it)) }
            is Result.Failure -> Result.error(GuruRequestError.Network(result.error))
        }
        handler(rs)
    }
}
