/*
 * Coordinates text-to-speech playback for one page key at a time, and fetches the temporary
 * credentials the speech side needs. Callers register a suspend loader per page and then call
 * start. start binds TTSService, and once the binder connects, initStart loads the page's
 * sentences and hands them to the binder. Each finished sentence removes the head of the page's
 * list in contentsMap, and the sentence reading callback is looked up by currentPage. When fewer
 * than five sentences remain, the same loader is called again to prefetch and append more, so
 * pages must be registered before start and currentPage decides which entries every callback
 * touches.
 */
package com.callenia.android.gurukit.tts

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.callenia.android.gurunetwork.fuel.prepareBody
import com.callenia.android.gurunetwork.fuel.universalRequest
import com.callenia.android.gurunetwork.feedsflowmodel.GuruJson
import com.callenia.android.gurunetwork.networking.API
import com.callenia.android.gurunetwork.networking.BaseResponse
import com.callenia.android.gurunetwork.networking.GuruNetworkErrorNotifier
import com.callenia.android.gurunetwork.networking.GuruRequestError
import com.callenia.android.gurunetwork.result.getOrNull
import com.callenia.android.gurunetwork.webapi.WebAPI
import com.callenia.android.gurunetwork.webapi.model.TtsStsCredentials
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.serialization.serializer
import java.io.ByteArrayInputStream

object TTSHelper {
    // 小于该值的过期时间视为秒级时间戳
    private const val MILLIS_TIMESTAMP_THRESHOLD = 10_000_000_000L

    /**
     * Optional override; when null, defaultCredentialProvider is used.
     */
    private var credentialProvider: TtsCredentialProvider? = null

    /**
     * 播放状态发生改变回调
     */
    val isSpeaking = MutableLiveData(false)
    /**
     * Written only through updatePlaybackState, which also keeps isSpeaking in sync.
     */
    val playbackState = MutableLiveData<TtsPlaybackState>(TtsPlaybackState.Idle)
    /**
     * Non-null only between onServiceConnected and either a disconnect or unbindService.
     */
    internal var ttsBinder: TTSService.TTSBinder? = null
    /**
     * Sentences not yet spoken, per page key; the speak-done callback drops the head of the
     * current page's list.
     */
    internal val contentsMap = HashMap<String, List<Sentence>>()
    /**
     * Loader per page key, used both for the first load in initStart and for prefetching in
     * checkRequestData.
     */
    internal val requestMap = HashMap<String, suspend () -> List<Sentence>?>()
    private val readingCallbackMap =linkedMapOf<String,  (( sentenceId: String) -> Unit)?>()

    /**
     * A single slot shared by all pages, so the last register call decides which callback runs.
     */
    private var startCallback: (() -> Unit)? = null

    /**
     * An empty string means no page, which is what stop sets.
     */
    internal var currentPage: String = ""

    /**
     * Makes unbindService call Context.unbindService only after this object has called
     * bindService.
     */
    private var serviceBound = false

    /**
     * Stops checkRequestData from starting a second prefetch while one is still waiting.
     */
    private var isRequestingNext = false

    /**
     * Fetches credentials through WebAPI.GetTtsStsCredentials and turns Fuel's response callback
     * into a suspend result.
     */
    private val defaultCredentialProvider: TtsCredentialProvider = object : TtsCredentialProvider {
        override suspend fun getCredential(forceRefresh: Boolean): TtsCredential {
            val target: API<*> = WebAPI.GetTtsStsCredentials()
            val result = withContext(Dispatchers.IO) {
                // The coroutine resumes once, from the Fuel callback; unwrapResponse runs twice,
                // once for the error notifier and once for the value it resumes with.
                suspendCoroutine<Result<TtsStsCredentials, GuruRequestError>> { continuation ->
                    val onResponse: (Result<BaseResponse<TtsStsCredentials>, GuruRequestError>) -> Unit = { baseResult ->
                        GuruNetworkErrorNotifier.handle(unwrapResponse(baseResult))
                        continuation.resume(unwrapResponse(baseResult))
                    }
                    Fuel.universalRequest(target).prepareBody(target).response { _, _, result ->
                        val parsed: Result<BaseResponse<TtsStsCredentials>, GuruRequestError> = when (result) {
                            is Result.Success -> try {
                                // The body bytes are read as UTF-8 text and decoded as a
                                // BaseResponse wrapping TtsStsCredentials.
                                val response = ByteArrayInputStream(result.value).use { stream ->
                                    val format = GuruJson.format
                                    val text = stream.reader(Charsets.UTF_8).buffered().readText()
                                    format.decodeFromString(
                                        BaseResponse.serializer(format.serializersModule.serializer<TtsStsCredentials>()),
                                        text
                                    )
                                }
                                Result.success(response)
                            } catch (e: Throwable) {
                                // Any decode failure becomes a Serialization error instead of
                                // escaping from the callback.
                                Result.error(GuruRequestError.Serialization(e))
                            }

                            is Result.Failure -> Result.error(GuruRequestError.Network(result.error))
                        }
                        onResponse(parsed)
                    }
                }
            }
            // Every failure case, whether network, decoding, business or empty, ends in this
            // exception rather than a null credential.
            val credentials = result.getOrNull()
                ?: throw IllegalStateException("TTS credential request failed.")
            return credentials.toTtsCredential()
        }
    }

    /**
     * The provider lambda runs on each use, so configureCredentialProvider takes effect without
     * rebuilding the repository.
     */
    private val credentialRepository = TtsCredentialRepository(
        { credentialProvider ?: defaultCredentialProvider },
        { e -> Log.e("TTSHelper", "Failed to get TTS credential", e) }
    )

    @Suppress("UNCHECKED_CAST")
    private fun unwrapResponse(
        baseResult: Result<BaseResponse<TtsStsCredentials>, GuruRequestError>
    ): Result<TtsStsCredentials, GuruRequestError> =
        try {
            // Status 200 with a result gives success, status 200 without a result gives Empty, and
            // any other status gives a Business error carrying the code and message.
            when (baseResult) {
                is Result.Success -> {
                    val response = baseResult.value
                    try {
                        if (response.statusCode == 200) {
                            response.result?.let { Result.success(it) } ?: Result.error(GuruRequestError.Empty())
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
            Result.error(e) as Result<TtsStsCredentials, GuruRequestError>
        }

    /**
     * Each field must be present, and the three strings must also be non-blank, or an
     * IllegalStateException is thrown.
     */
    private fun TtsStsCredentials.toTtsCredential(): TtsCredential {
        val secretId = tmpSecretId?.takeIf { it.isNotBlank() }
            ?: throw IllegalStateException("TTS credential tmpSecretId is empty.")
        val secretKey = tmpSecretKey?.takeIf { it.isNotBlank() }
            ?: throw IllegalStateException("TTS credential tmpSecretKey is empty.")
        val sessionToken = token?.takeIf { it.isNotBlank() }
            ?: throw IllegalStateException("TTS credential token is empty.")
        val expired = expiredTime
            ?: throw IllegalStateException("TTS credential expiredTime is empty.")
        return TtsCredential(secretId, secretKey, sessionToken, expired.toExpireAtMillis())
    }

    /**
     * Clears the cached credential so the next ensureCredential goes to the new provider.
     */
    fun configureCredentialProvider(provider: TtsCredentialProvider) {
        credentialProvider = provider
        clearCredential()
    }

    suspend fun ensureCredential(forceRefresh: Boolean = false): TtsCredential? {
        return credentialRepository.ensureCredential(forceRefresh)
    }

    fun clearCredential() {
        credentialRepository.clear()
    }

    internal fun updatePlaybackState(state: TtsPlaybackState) {
        // postValue lets this be called from any thread.
        playbackState.postValue(state)
        isSpeaking.postValue(state.isActive)
    }

    /**
     * Calling it again with the same key replaces that key's loader and sentence callback.
     */
    fun register(
        pageKey: String,
        startCallback: (() -> Unit)? = null,
        onRequest: suspend () -> List<Sentence>?,
        onSentenceReading: (( sentenceId: String) -> Unit)? = null
    ) {
        this.startCallback = startCallback
        requestMap[pageKey] = onRequest
        readingCallbackMap[pageKey] = onSentenceReading
    }

    /**
     * currentPage and the binder are left as they are.
     */
    fun unregister(page: String) {
        contentsMap.remove(page)
        requestMap.remove(page)
        readingCallbackMap.remove(page)
    }

    private fun bindService(context: Context) {
        if (ttsBinder != null) {
            // 已经绑定好了，无需重复绑定
            return
        }

        // The binder arrives later in onServiceConnected; BIND_AUTO_CREATE creates the service if
        // it is not running.
        context.bindService(
            Intent(context, TTSService::class.java),
            ttsServiceConn,
            Context.BIND_AUTO_CREATE
        )
        serviceBound = true
    }

    private val ttsServiceConn = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName) {
            ttsBinder = null
        }

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // Any other binder type is ignored, and ttsBinder stays null.
            if (service !is TTSService.TTSBinder) {
                return
            }

            ttsBinder = service
            ttsBinder?.setSpeakDoneCallback {
                // The list is copied, and the copy minus its first item is stored back. For
                // example, 6 remaining becomes 5, which does not trigger a prefetch, and the next
                // finished sentence leaves 4, which does.
                contentsMap[currentPage]?.toMutableList()?.let {
                    if (it.isNotEmpty()) {
                        it.removeAt(0)

                        contentsMap[currentPage] = it
                    }

                }
                // 预先加载下一页的数据
                checkRequestData()
            }

            ttsBinder?.setOnSentenceReadingCallback {
                readingCallbackMap[currentPage]?.invoke(it)
            }

            // Starts the page that start recorded while the service was still unbound.
            initStart()
        }
    }

    fun unbindService(context: Context) {
        if (serviceBound) {
            serviceBound = false
            context.unbindService(ttsServiceConn)
            ttsBinder = null
        }
    }

    private fun checkRequestData() {
        contentsMap[currentPage]?.let { rawList ->
            if (rawList.size >= 5 || isRequestingNext) {
                return
            }

            MainScope().launch {
                // 剩余可播放的数据不足5个，则去获取下一页的数据，这样可以无感切换页面
                val page = currentPage
                val function = requestMap[page] ?: return@launch
                isRequestingNext = true
                val list = try {
                    function.invoke()
                } finally {
                    // The flag is cleared in finally, so a throwing loader does not block later
                    // prefetches.
                    isRequestingNext = false
                }

                if (page == currentPage && list != null && list.isNotEmpty()) {
                    contentsMap[page]?.let { current ->
                        contentsMap[page] = current + list
                        ttsBinder?.addSpeakContent(list)
                    }
                }
            }
        }
    }


    /**
     * 点击开始
     */
    fun start(activity: Activity, page: String) {
        // Does nothing if a binder is already connected.
        bindService(activity)

        if (ttsBinder != null) {
            // 已经绑定好Service
            if (page == currentPage && !contentsMap[currentPage].isNullOrEmpty()) {
                // 当前页面，数据也加载好了
                if (ttsBinder?.isContentEmpty() == true) {
                    // 没有数据
                    currentPage = page
                    initStart()
                } else {
                    // 恢复数据
                    ttsBinder?.resume()
                }
            } else {
                // 非当前页面，开始新的页面阅读
                currentPage = page
                initStart()
            }
        } else {
            // 数据在绑定好Service后再进行开始
            currentPage = page
        }
    }

    /**
     * Loads the current page if it has no sentences, storing an empty list when the loader returns
     * null, then passes the list to the binder.
     */
    private fun initStart() {
        MainScope().launch {
            var list = contentsMap[currentPage]
            if (list.isNullOrEmpty()) {
                // 数据还没有加载好
                val function = requestMap[currentPage]

                list = function?.invoke()
                contentsMap[currentPage] = list ?: emptyList()
            }

            if (ttsBinder?.start(list ?: emptyList()) == true) {
                // startCallback runs only when the binder accepted the list and the page actually
                // has sentences.
                if (contentsMap[currentPage]?.isNotEmpty() == true) {
                    // 处理到了数据才执行接下来的回调
                    startCallback?.invoke()

                }
            }
        }
    }


    /**
     * 点击暂停
     */
    fun pause() {
        ttsBinder?.pause()
    }

    /**
     * 点击停止
     */
    fun stop() {
        // After this, speak-done and reading callbacks look up the empty key.
        currentPage = ""

        ttsBinder?.stop()
    }

    private fun Long.toExpireAtMillis(): Long {
        // For example, an expiredTime of 1_700_000_000 is below 10_000_000_000 and becomes
        // 1_700_000_000_000, while a value already at or above the threshold is kept as it is.
        return if (this < MILLIS_TIMESTAMP_THRESHOLD) this * 1000L else this
    }
}
