/*
 * Loads one page of system messages of a given type and feeds it into a list adapter and a title
 * LiveData. getMessageList derives a paging cursor from the adapter's last item, sends the request
 * on the IO dispatcher and waits for Fuel's callback. The response is decoded into one of two
 * envelope shapes, chosen by the platform setting. The call then returns to the caller's context,
 * where the title and adapter are updated. Because title is set through LiveData.value, the caller
 * must run on the main thread, and adapter must be attached beforehand or results are dropped.
 */
package com.callenia.android.gurukit.messagecenter.system

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.callenia.android.gurukit.messagecenter.MessageCenterLauncher
import com.callenia.android.gurunetwork.fuel.prepareBody
import com.callenia.android.gurunetwork.fuel.universalRequest
import com.callenia.android.gurunetwork.feedsflowmodel.GuruJson
import com.callenia.android.gurunetwork.networking.BaseResponse
import com.callenia.android.gurunetwork.networking.GuruNetwork
import com.callenia.android.gurunetwork.networking.GuruNetworkErrorNotifier
import com.callenia.android.gurunetwork.networking.GuruRequestError
import com.callenia.android.gurunetwork.networking.RoadshowResponse
import com.callenia.android.gurunetwork.networking.SpecialPlatform
import com.callenia.android.gurunetwork.result.getOrNull
import com.callenia.android.gurunetwork.webapi.WebAPI
import com.callenia.android.gurunetwork.webapi.model.SystemMessagesModel
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import java.io.ByteArrayInputStream
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SystemMessageListViewModel : ViewModel() {
    /**
     * Overwritten on every call with the response title, and set to null when the request fails.
     */
    val title = MutableLiveData<String>()

    /**
     * Owned by the screen. It is both the paging cursor source and the display target, so a null
     * adapter means no cursor and no visible result.
     */
    var adapter: SystemMessageAdapter? = null

    /**
     * Fetches a page and merges it into the adapter. Refresh replaces the list; otherwise the page
     * is appended. Errors are not thrown to the caller; they end up as a null model.
     */
    suspend fun getMessageList(type: String, isRefresh: Boolean) {
        // On a load-more with an empty adapter, lastOrNull yields null, so the request is
        // identical to a refresh.
        val lastMessageTime = if (isRefresh) null else {
            adapter?.data?.lastOrNull()?.timestamp
        }

        // Requests at most 100 messages older than the cursor timestamp.
        val target = WebAPI.GetSystemMessageList(
            MessageCenterLauncher.requestPaths.systemMessage,
            type,
            100,
            lastMessageTime
        )
        // The Roadshow platform wraps payloads in errCode/errMsg/data, while every other platform
        // uses statusCode/message/result.
        val result: Result<SystemMessagesModel, Exception> = when (GuruNetwork.specialPlatform) {
            SpecialPlatform.Roadshow -> withContext(Dispatchers.IO) {
                // Bridges Fuel's callback into the coroutine. Each branch of the callback reaches
                // exactly one resume, so the coroutine cannot hang or resume twice.
                suspendCoroutine { continuation ->
                    Fuel.universalRequest(target).prepareBody(target).response { _, _, response ->
                        // Decode the raw body into the roadshow envelope
                        val baseResult: Result<RoadshowResponse<SystemMessagesModel>, GuruRequestError> = when (response) {
                            is Result.Success -> try {
                                // Any decode failure, including malformed JSON or a missing field,
                                // is caught below and becomes a Serialization error instead of
                                // crashing the callback thread.
                                val body = ByteArrayInputStream(response.value).use { stream ->
                                    GuruJson.format.decodeFromString<RoadshowResponse<SystemMessagesModel>>(
                                        stream.bufferedReader().readText()
                                    )
                                }
                                Result.success(body)
                            } catch (e: Throwable) {
                                Result.error(GuruRequestError.Serialization(e))
                            }
                            is Result.Failure -> Result.error(GuruRequestError.Network(response.error))
                        }
                        // Unwrap the envelope; errCode 0 means success
                        val dataResult: Result<SystemMessagesModel, Exception> = try {
                            when (baseResult) {
                                is Result.Success -> {
                                    val value = baseResult.value
                                    try {
                                        // Only errCode 0 counts as success. For example, errCode 0
                                        // with no data gives Empty, and errCode 5 gives
                                        // Business(5, errMsg).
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
                            Result.error(e)
                        }
                        // Unlike the other branch, this path does not pass the result to
                        // GuruNetworkErrorNotifier.
                        continuation.resume(dataResult)
                    }
                }
            }
            else -> withContext(Dispatchers.IO) {
                // Unwrap the envelope; status code 200 means success
                fun unwrap(baseResult: Result<BaseResponse<SystemMessagesModel>, GuruRequestError>): Result<SystemMessagesModel, Exception> = try {
                    when (baseResult) {
                        is Result.Success -> {
                            val value = baseResult.value
                            try {
                                // Only status 200 counts as success. For example, 404 with message
                                // "x" gives Business(404, "x"), and 200 with a null result gives
                                // Empty.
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
                    Result.error(e)
                }

                suspendCoroutine { continuation ->
                    Fuel.universalRequest(target).prepareBody(target).response { _, _, response ->
                        // Decode the raw body into the standard envelope
                        val baseResult: Result<BaseResponse<SystemMessagesModel>, GuruRequestError> = when (response) {
                            is Result.Success -> try {
                                val body = ByteArrayInputStream(response.value).use { stream ->
                                    GuruJson.format.decodeFromString<BaseResponse<SystemMessagesModel>>(
                                        stream.bufferedReader().readText()
                                    )
                                }
                                Result.success(body)
                            } catch (e: Throwable) {
                                Result.error(GuruRequestError.Serialization(e))
                            }
                            is Result.Failure -> Result.error(GuruRequestError.Network(response.error))
                        }
                        // Lets the global notifier react to errors from this request before the
                        // suspended caller resumes.
                        GuruNetworkErrorNotifier.handle(unwrap(baseResult))
                        continuation.resume(unwrap(baseResult))
                    }
                }
            }
        }
        // Every error kind collapses to null here, so a failure looks the same as an empty
        // response from this point on.
        val messagesModel = result.getOrNull()
        val systemMessages = messagesModel?.messages
        title.value = messagesModel?.title
        if (isRefresh) {
            adapter?.setNewData(systemMessages)
        } else systemMessages?.run {
            adapter?.addData(this)
        }
        
        // An empty or failed page marks paging as finished. For example, a load-more that hits a
        // network error calls loadMoreEnd, not loadMoreComplete.
        if (systemMessages.isNullOrEmpty()) {
            adapter?.loadMoreEnd()
        } else {
            adapter?.loadMoreComplete()
        }
    }

}
