// Stands in for Tencent Cloud TTS (libqcloudtts), a vendor aar no registry serves: the controller
// takes each sentence handed to synthesize and reports it back to the listener as synthesized audio,
// in order, on the main thread; no speech is made.
package com.tencent.cloud.libqcloudtts

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.tencent.cloud.libqcloudtts.engine.offlineModule.auth.QCloudOfflineAuthInfo

enum class TtsMode { ONLINE, OFFLINE, MIX }

class TtsError(val code: Int, val message: String?, val throwable: Throwable?, val serviceError: ServiceError?) {
    class ServiceError(val code: String?, val message: String?, val response: String?)
}

interface TtsResultListener {
    fun onSynthesizeData(bytes: ByteArray, utteranceId: String, text: String, engineType: Int, requestId: String)
    fun onError(error: TtsError, utteranceId: String, text: String)
    fun onOfflineAuthInfo(offlineAuthInfo: QCloudOfflineAuthInfo)
}

class TtsController private constructor() {
    var secretId: String? = null
    var secretKey: String? = null
    var token: String? = null
    var onlineProjectId: Long = 0
    var onlineVoiceSpeed: Float = 0f
    var onlineVoiceType: Int = 0
    var onlineVoiceLanguage: Int = 1
    var connectTimeout: Int = 0
    var readTimeout: Int = 0
    var checkNetworkIntervalTime: Int = 0
    private var listener: TtsResultListener? = null
    private val handler = Handler(Looper.getMainLooper())
    private var generation = 0

    fun init(context: Context, mode: TtsMode, listener: TtsResultListener) {
        this.listener = listener
    }

    /** Queues one sentence; answers an error when the controller has no credentials or listener. */
    fun synthesize(text: String, utteranceId: String): TtsError? {
        val target = listener ?: return TtsError(-1, "not initialized", null, null)
        if (secretId.isNullOrEmpty() || secretKey.isNullOrEmpty()) return TtsError(-2, "no credential", null, null)
        val current = generation
        handler.post {
            if (current == generation) target.onSynthesizeData(text.toByteArray(), utteranceId, text, 0, "$utteranceId-$current")
        }
        return null
    }

    fun cancel() {
        generation++
    }

    companion object {
        private var instance: TtsController? = null

        @JvmStatic
        fun getInstance(): TtsController = instance ?: TtsController().also { instance = it }

        @JvmStatic
        fun release() {
            instance?.cancel()
            instance = null
        }
    }
}
