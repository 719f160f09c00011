/*
 * Loads one page of interaction messages and pushes it into an InteractionMessageAdapter and the
 * title LiveData. getMessageList picks a paging cursor, sends the request on the IO dispatcher and
 * turns Fuel's callback into a suspending call. The response bytes are decoded into one of two
 * envelope shapes, chosen by GuruNetwork.specialPlatform, and then unwrapped into a Result. Any
 * failure becomes null through getOrNull, and the list code then treats it like an empty page.
 */
package com.callenia.android.gurukit.messagecenter.interaction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.callenia.android.gurukit.messagecenter.MessageCenterLauncher
import com.callenia.android.gurunetwork.feedsflowmodel.GuruJson
import com.callenia.android.gurunetwork.fuel.prepareBody
import com.callenia.android.gurunetwork.fuel.universalRequest
import com.callenia.android.gurunetwork.networking.BaseResponse
import com.callenia.android.gurunetwork.networking.GuruNetwork
import com.callenia.android.gurunetwork.networking.GuruNetworkErrorNotifier
import com.callenia.android.gurunetwork.networking.GuruRequestError
import com.callenia.android.gurunetwork.networking.RoadshowResponse
import com.callenia.android.gurunetwork.networking.SpecialPlatform
import com.callenia.android.gurunetwork.result.getOrNull
import com.callenia.android.gurunetwork.webapi.WebAPI
import com.callenia.android.gurunetwork.webapi.model.InteractionMessagesModel
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.serializer
import java.io.ByteArrayInputStream
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class InteractionMessageListViewModel : ViewModel() {
    val title = MutableLiveData<String>()
    /**
     * Also acts as the paging source: the timestamp of its last item is the cursor for the next
     * load-more request.
     */
    var adapter: InteractionMessageAdapter? = null

    suspend
    fun getMessageList(type: String, isRefresh: Boolean) {
        // A refresh sends a null timestamp so the server starts from the newest messages; a
        // load-more on an empty or missing adapter also ends up with null.
        val lastMessageTime = if (isRefresh) {
            null
        } else {
            adapter?.data?.lastOrNull()?.timestamp
        }
        val getMessageListRequest = WebAPI.GetInteractionMessageList(
            path = MessageCenterLauncher.requestPaths.interactionMessage,
            type = type,
            limit = 100,
            timestamp = lastMessageTime
        )
        // Roadshow replies wrap the payload as errCode/data/errMsg, while the other platforms use
        // statusCode/result/message, so each branch needs its own decoder and unwrapper.
        val model = when (GuruNetwork.specialPlatform) {
            SpecialPlatform.Roadshow -> withContext(Dispatchers.IO) {
                // The coroutine resumes exactly once, from Fuel's response callback; Roadshow
                // failures are not passed to GuruNetworkErrorNotifier and only surface as a null
                // model.
                suspendCoroutine<Result<InteractionMessagesModel, GuruRequestError>> { continuation ->
                    Fuel.universalRequest(getMessageListRequest)
                        .prepareBody(getMessageListRequest)
                        .response { _, _, result ->
                            continuation.resume(unwrapRoadshowResponse(decodeRoadshowResponse(result)))
                        }
                }
            }
            else -> withContext(Dispatchers.IO) {
                suspendCoroutine<Result<InteractionMessagesModel, GuruRequestError>> { continuation ->
                    Fuel.universalRequest(getMessageListRequest)
                        .prepareBody(getMessageListRequest)
                        .response { _, _, result ->
                            val baseResult = decodeBaseResponse(result)
                            // Failures are reported to the error notifier before the caller is resumed
                            GuruNetworkErrorNotifier.handle(unwrapBaseResponse(baseResult))
                            continuation.resume(unwrapBaseResponse(baseResult))
                        }
                }
            }
        }.getOrNull()
        val messages = model?.messages
        // setValue must run on the main thread, so callers must launch this from a main-thread
        // coroutine; withContext has already switched back from IO by this point, and a failed
        // load clears the title to null.
        title.value = model?.title
        // On a failed refresh setNewData receives null; on a failed load-more nothing is appended.
        if (isRefresh) {
            adapter?.setNewData(messages)
        } else {
            messages?.let { adapter?.addData(it) }
        }
        // A failed request gives null messages, so it ends paging just like a genuinely empty
        // page.
        if (messages.isNullOrEmpty()) {
            adapter?.loadMoreEnd()
        } else {
            adapter?.loadMoreComplete()
        }
    }

    /**
     * Reads the whole body as UTF-8 text and parses it as BaseResponse of
     * InteractionMessagesModel; parse errors become Serialization and transport errors become
     * Network.
     */
    private fun decodeBaseResponse(
        result: Result<ByteArray, FuelError>
    ): Result<BaseResponse<InteractionMessagesModel>, GuruRequestError> = when (result) {
        is Result.Success -> try {
            ByteArrayInputStream(result.value).use { stream ->
                val format = GuruJson.format
                val text = stream.reader(Charsets.UTF_8).buffered().readText()
                Result.success(
                    format.decodeFromString(
                        BaseResponse.serializer(format.serializersModule.serializer<InteractionMessagesModel>()),
                        text
                    )
                )
            }
        } catch (e: Throwable) {
            Result.error(GuruRequestError.Serialization(e))
        }
        is Result.Failure -> Result.error(GuruRequestError.Network(result.error))
    }

    /**
     * Same steps as decodeBaseResponse; only the envelope serializer differs.
     */
    private fun decodeRoadshowResponse(
        result: Result<ByteArray, FuelError>
    ): Result<RoadshowResponse<InteractionMessagesModel>, GuruRequestError> = when (result) {
        is Result.Success -> try {
            ByteArrayInputStream(result.value).use { stream ->
                val format = GuruJson.format
                val text = stream.reader(Charsets.UTF_8).buffered().readText()
                Result.success(
                    format.decodeFromString(
                        RoadshowResponse.serializer(format.serializersModule.serializer<InteractionMessagesModel>()),
                        text
                    )
                )
            }
        } catch (e: Throwable) {
            Result.error(GuruRequestError.Serialization(e))
        }
        is Result.Failure -> Result.error(GuruRequestError.Network(result.error))
    }

    /**
     * Status 200 with a result gives success, and status 200 with a null result gives Empty; any
     * other code, e.g. 401, becomes Business(401, message). Decode failures pass through
     * unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    private fun unwrapBaseResponse(
        baseResult: Result<BaseResponse<InteractionMessagesModel>, GuruRequestError>
    ): Result<InteractionMessagesModel, GuruRequestError> = try {
        when (baseResult) {
            is Result.Success -> {
                val value = baseResult.value
                try {
                    if (value.statusCode == 200) {
                        value.result?.let { Result.success(it) } ?: Result.error(GuruRequestError.Empty())
                    } else {
                        Result.error(GuruRequestError.Business(value.statusCode, value.message))
                    }
                } catch (e: Throwable) {
                    Result.error(GuruRequestError.Serialization(e))
                }
            }
            is Result.Failure -> Result.Failure(baseResult.error)
        }
    } catch (e: Exception) {
        Result.error(e) as Result<InteractionMessagesModel, GuruRequestError>
    }

    @Suppress("UNCHECKED_CAST")
    private fun unwrapRoadshowResponse(
        baseResult: Result<RoadshowResponse<InteractionMessagesModel>, GuruRequestError>
    ): Result<InteractionMessagesModel, GuruRequestError> = try {
        // errCode 0 marks success; errCode 0 with null data gives Empty, and errCode 5 gives
        // Business(5, errMsg).
        when (baseResult) {
            is Result.Success -> {
                val value = baseResult.value
                try {
                    if (value.errCode == 0) {
                        value.data?.let { Result.success(it) } ?: Result.error(GuruRequestError.Empty())
                    } else {
                        Result.error(GuruRequestError.Business(value.errCode, value.errMsg))
                    }
                } catch (e: Throwable) {
                    Result.error(GuruRequestError.Serialization(e))
                }
            }
            is Result.Failure -> Result.Failure(baseResult.error)
        }
    } catch (e: Exception) {
        Result.error(e) as Result<InteractionMessagesModel, GuruRequestError>
    }
}
