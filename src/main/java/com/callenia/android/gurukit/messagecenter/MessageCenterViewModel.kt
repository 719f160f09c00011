/*
 * Loads message groups into an adapter and marks all messages read. A group load builds an API
 * target from the configured group path, runs the request on the IO dispatcher, and suspends until
 * a Fuel callback fires. In that callback, parse turns raw bytes or a network failure into a
 * BaseResponse result. Unwrap then checks the status and payload, the unwrapped result is passed
 * to the error notifier, and the coroutine resumes with it.
 */
package com.callenia.android.gurukit.messagecenter

import androidx.lifecycle.ViewModel
import com.callenia.android.gurunetwork.fuel.prepareBody
import com.callenia.android.gurunetwork.fuel.universalRequest
import com.callenia.android.gurunetwork.feedsflowmodel.GuruJson
import com.callenia.android.gurunetwork.networking.API
import com.callenia.android.gurunetwork.networking.BaseResponse
import com.callenia.android.gurunetwork.networking.GuruNetworkErrorNotifier
import com.callenia.android.gurunetwork.networking.GuruRequest
import com.callenia.android.gurunetwork.networking.GuruRequestError
import com.callenia.android.gurunetwork.networking.awaitIgnoreResult
import com.callenia.android.gurunetwork.result.getOrNull
import com.callenia.android.gurunetwork.webapi.WebAPI
import com.callenia.android.gurunetwork.webapi.model.MessageCenterModel
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.result.Result
import com.github.kittinunf.result.flatMap
import java.io.ByteArrayInputStream
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.serializer

class MessageCenterViewModel : ViewModel() {

    val messageCenterAdapter = MessageCenterAdapter()


    suspend fun getMessageCenterListData() {
        val api: API<*> = WebAPI.GetMessageGroups(MessageCenterLauncher.requestPaths.group)
        // The result is reduced with getOrNull before it reaches the adapter, so any request,
        // parse or unwrap error ends up here rather than being thrown.
        messageCenterAdapter.setNewData(
            withContext(Dispatchers.IO) {
                requestMessageGroups(api)
            }.getOrNull()
        )
    }

    /**
     * Sends the clear-unread request and discards its outcome, so callers get no success or error
     * signal.
     */
    suspend fun markAllMessage() {
        GuruRequest.awaitIgnoreResult(
            WebAPI.ClearAllMessages(MessageCenterLauncher.requestPaths.cleanUnread)
        )
    }

    // Parses the raw response, reports failures to the notifier, then resumes with the unwrapped payload.
    private suspend fun requestMessageGroups(target: API<*>): Result<List<MessageCenterModel>, GuruRequestError> =
        suspendCoroutine { continuation ->
            val completion: (Result<List<MessageCenterModel>, GuruRequestError>) -> Unit = {
                continuation.resume(it)
            }
            // The callbacks chain as notifying, then unwrapping, then completion, so the notifier
            // sees each result before the coroutine resumes.
            val unwrapping: (Result<BaseResponse<List<MessageCenterModel>>, GuruRequestError>) -> Unit = {
                completion(unwrap(it))
            }
            // Unwrap runs twice on the same base result: once for the notifier and once for the
            // value handed back.
            val notifying: (Result<BaseResponse<List<MessageCenterModel>>, GuruRequestError>) -> Unit = { baseResult ->
                GuruNetworkErrorNotifier.handle(unwrap(baseResult))
                unwrapping(baseResult)
            }
            // The response callback is the only place the continuation is resumed.
            Fuel.universalRequest(target)
                .prepareBody(target)
                .response { _, _, result ->
                    notifying(parse(result))
                }
        }

    private fun parse(
        result: Result<ByteArray, FuelError>
    ): Result<BaseResponse<List<MessageCenterModel>>, GuruRequestError> =
        when (result) {
            is Result.Success -> try {
                // The body is read fully as text, then decoded as a BaseResponse wrapping a list
                // of MessageCenterModel.
                ByteArrayInputStream(result.value).use { stream ->
                    val format = GuruJson.format
                    val text = stream.bufferedReader().readText()
                    format.decodeFromString(
                        BaseResponse.serializer(format.serializersModule.serializer<List<MessageCenterModel>>()),
                        text
                    )
                }.let { Result.success(it) }
            } catch (e: Throwable) {
                // Any decoding exception, such as malformed JSON, becomes a Serialization error
                // instead of propagating out of the callback.
                Result.error(GuruRequestError.Serialization(e))
            }
            is Result.Failure -> Result.error(GuruRequestError.Network(result.error))
        }

    // A non-200 status is a business error; a missing result is an empty error.
    private fun unwrap(
        baseResult: Result<BaseResponse<List<MessageCenterModel>>, GuruRequestError>
    ): Result<List<MessageCenterModel>, GuruRequestError> =
        baseResult.flatMap { value ->
            try {
                // For example, status 200 with a null result gives Empty, and status 500 gives
                // Business(500, message).
                if (value.statusCode == 200) {
                    value.result?.let { Result.success(it) } ?: Result.error(GuruRequestError.Empty())
                } else {
                    Result.error(GuruRequestError.Business(value.statusCode, value.message))
                }
            } catch (e: Throwable) {
                // Exceptions raised while reading the response fields are also reported as
                // Serialization errors.
                Result.error(GuruRequestError.Serialization(e))
            }
        }

}
