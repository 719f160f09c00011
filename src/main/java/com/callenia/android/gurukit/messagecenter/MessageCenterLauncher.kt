/*
 * Opens the message center screen and fetches an online-service URL to route to. `launch` records
 * request paths and a cancel callback in this singleton, then starts the activity.
 * `gotoOnlineService` shows a blocking dialog and runs a network call off the main thread. It
 * parses the reply as a response envelope and reduces it to a URL result through `unwrapResponse`,
 * then hides the dialog and routes.
 */
package com.callenia.android.gurukit.messagecenter

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.callenia.android.gurukit.utils.router.GuruRouter
import com.callenia.android.gurunetwork.fuel.prepareBody
import com.callenia.android.gurunetwork.fuel.universalRequest
import com.callenia.android.gurunetwork.networking.API
import com.callenia.android.gurunetwork.networking.GuruNetworkErrorNotifier
import com.callenia.android.gurunetwork.networking.GuruRequestError
import com.callenia.android.gurunetwork.feedsflowmodel.GuruJson
import com.callenia.android.gurunetwork.networking.BaseResponse
import com.callenia.android.gurunetwork.webapi.WebAPI
import com.callenia.android.guruuicomponent.dialog.BlockingProgressDialog
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.result.Result
import com.github.kittinunf.result.getOrNull
import java.io.ByteArrayInputStream
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.serializer

object MessageCenterLauncher {
    /**
     * Replaced by each `launch` call and set to null when no callback is passed; stays set after
     * the screen closes until the next launch.
     */
    internal var messageCenterFinished: (() -> Unit)? = null

    /**
     * Readable from anywhere but only written by `launch`, so it keeps the last launch's paths
     * until the next launch.
     */
    var requestPaths: MessageCenterRequestPath = MessageCenterRequestPath.default
        private set

    fun launch(
        context: Context,
        paths: MessageCenterRequestPath = MessageCenterRequestPath.default,
        showOnlineService: Boolean = true,
        onMessageCenterCancel: (() -> Unit)? = null
    ) {
        requestPaths = paths
        // Starting an activity is asynchronous, so the callback assigned on the next line is in
        // place before the new screen usually runs.
        context.startActivity(MessageCenterActivity.getCallIntent(context, showOnlineService))
        messageCenterFinished = onMessageCenterCancel
    }

    /**
     * 获取在线客服 URL 并进行路由跳转
     * @param activity 调用方Activity
     * @param platform 平台标识，可为空
     */
    fun gotoOnlineService(activity: FragmentActivity, platform: String? = null) {
        val dialog = BlockingProgressDialog(activity)
        // The coroutine is tied to the activity's lifecycle; if the activity is destroyed first,
        // the dialog dismissal and the routing below do not run.
        activity.lifecycleScope.launch {
            dialog.show()

            val target: API<*> = WebAPI.GetUserServiceUrl(platform)
            val result = withContext(Dispatchers.IO) {
                // This bridges Fuel's callback into a suspend call; the continuation is resumed
                // once, by the single response callback.
                suspendCoroutine<Result<String, GuruRequestError>> { continuation ->
                    val completion: (Result<String, GuruRequestError>) -> Unit = {
                        continuation.resume(it)
                    }
                    // Reports errors of the unwrapped response before handing the raw response on
                    val handler: (Result<BaseResponse<String>, GuruRequestError>) -> Unit = { baseResult ->
                        GuruNetworkErrorNotifier.handle(unwrapResponse(baseResult))
                        completion(unwrapResponse(baseResult))
                    }
                    Fuel.universalRequest(target).prepareBody(target)
                        .response { _, _, result: Result<ByteArray, FuelError> ->
                            val decoded: Result<BaseResponse<String>, GuruRequestError> = when (result) {
                                is Result.Success -> try {
                                    // The body bytes are read as UTF-8 text and decoded into an
                                    // envelope whose payload is a String; any decoding exception
                                    // becomes a Serialization error instead of crashing.
                                    val response = ByteArrayInputStream(result.value).use { stream ->
                                        val format = GuruJson.format
                                        val text = stream.bufferedReader(Charsets.UTF_8).readText()
                                        format.decodeFromString(
                                            BaseResponse.serializer(format.serializersModule.serializer<String>()),
                                            text
                                        )
                                    }
                                    Result.success(response)
                                } catch (e: Throwable) {
                                    Result.error(GuruRequestError.Serialization(e))
                                }
                                is Result.Failure -> Result.error(GuruRequestError.Network(result.error))
                            }
                            // The handler unwraps the result twice, once for the error notifier
                            // and once for the value that resumes the coroutine.
                            handler(decoded)
                        }
                }
            }

            // Every failure, including an empty result or a business error, yields a null URL
            // here.
            val url = result.getOrNull()
            // The dialog is dismissed on success and failure alike, before routing with a URL that
            // may be null.
            dialog.dismiss()
            GuruRouter.route(activity, url)
        }
    }

    /**
     * Turns a response envelope into its payload: status 200 with a result is a success,
     * status 200 without a result is an empty error, any other status is a business error.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> unwrapResponse(
        baseResult: Result<BaseResponse<T>, GuruRequestError>
    ): Result<T, GuruRequestError> =
        try {
            when (baseResult) {
                is Result.Success -> {
                    val response = baseResult.value
                    try {
                        // For example, status 200 with result "x" gives success("x"), status 200
                        // with no result gives Empty, and status 500 gives Business(500, message).
                        if (response.statusCode == 200) {
                            response.result?.let { Result.success(it) }
                                ?: Result.error(GuruRequestError.Empty())
                        } else {
                            Result.error(GuruRequestError.Business(response.statusCode, response.message))
                        }
                    } catch (e: Throwable) {
                        Result.error(GuruRequestError.Serialization(e))
                    }
                }
                is Result.Failure -> Result.Failure(baseResult.error)
            }
        } catch (e: Exception) {
            Result.error(e) as Result<T, GuruRequestError>
        }
}
