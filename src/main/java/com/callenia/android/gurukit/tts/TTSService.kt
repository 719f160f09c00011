/*
 * Android service that reads queued sentences aloud through an online speech synthesis controller
 * and a queued audio player. The binder's start() clears earlier work, gets a credential and
 * builds the controller. Sentences are then split into `contents`, and speak() sends as many to
 * synthesis as there are free player slots. Synthesized audio is enqueued for playback, or parked
 * for later when no playback is wanted. Each played piece frees a slot and pulls the next one. An
 * authentication error triggers a credential refresh and a controller rebuild, after which pending
 * sentences are requeued and synthesis resumes.
 */
package com.callenia.android.gurukit.tts

import android.app.Service
import android.content.Intent
import android.media.AudioManager
import android.os.Binder
import android.util.Log
import com.callenia.android.gurukit.utils.AudioFocusUtil
import com.callenia.android.gurukit.utils.i18n.GuruI18n
import com.tencent.cloud.libqcloudtts.MediaPlayer.QCloudMediaPlayer
import com.tencent.cloud.libqcloudtts.MediaPlayer.QCloudPlayerCallback
import com.tencent.cloud.libqcloudtts.MediaPlayer.QPlayerError
import com.tencent.cloud.libqcloudtts.TtsController
import com.tencent.cloud.libqcloudtts.TtsError
import com.tencent.cloud.libqcloudtts.TtsMode
import com.tencent.cloud.libqcloudtts.TtsResultListener
import com.tencent.cloud.libqcloudtts.engine.offlineModule.auth.QCloudOfflineAuthInfo
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Audio focus changes reach onAudioFocusChange, which pauses only on transient or permanent loss.
 */
class TTSService : Service(), AudioManager.OnAudioFocusChangeListener {

    private val audioFocusUtil = AudioFocusUtil(this)

    /**
     * Split sentences waiting for synthesis, consumed from the front by speak().
     */
    internal val contents: ArrayList<Sentence> = arrayListOf()

    /**
     * Sentences to send again before `contents`: failed syntheses, and results that arrived while
     * no playback was wanted.
     */
    private val audioErrorTexts = arrayListOf<Sentence>()

    // Sentences handed to synthesis whose result or error has not arrived yet, in sending order.
    private val inFlightTexts = arrayListOf<Sentence>()

    // TTS Controller instance and state
    private var ttsController: TtsController? = null
    private var isTtsInitialized = false
    /**
     * Compared against a new credential's token to decide whether the controller can be reused.
     */
    private var currentToken: String? = null

    internal val ttsBinder by lazy { TTSBinder() }

    private var speakDoneCallback: (() -> Unit)? = null

    private var onSentenceReadingCallback: ((String) -> Unit)? = null

    /**
     * Utterance id last announced by the player, used to spot when playback moves to a different
     * sentence.
     */
    private var currentPlayingId: String? = null

    /**
     * Slots in use: sentences sent to synthesis or waiting in the player. Playback, errors and
     * discarded results each give one back.
     */
    private var textCacheSize = 0
    private val startMutex = Mutex()

    /**
     * Replaced in init by the player's available queue size; 10 is only the starting value.
     */
    private var maxTextCacheSize = 10

    /**
     * Whether the user currently wants audio. Synthesis results are enqueued or parked based on
     * this flag.
     */
    internal var playbackRequested = false

    internal val credentialRefreshMutex = Mutex()

    private val refreshScope = MainScope()

    /**
     * Lets a second auth error skip the refresh instead of waiting behind the mutex.
     */
    internal var isRefreshingCredential = false

    companion object {
        private const val TAG = "TextToSpeech"
    }

    override fun onBind(intent: Intent?): TTSBinder {
        return ttsBinder
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Ensures TTS controller is initialized with the given credentials.
     * If the token has changed or TTS is not initialized, it will reinitialize.
     */
    private fun ensureTTSInstance(credential: TtsCredential) {
        // Reused only when fully set up with the same token. For example, a repeated token "a"
        // returns here, while a new token releases and rebuilds.
        if (isTtsInitialized && currentToken == credential.token && ttsController != null) {
            return
        }

        releaseTtsController()
        initTTSInstance(credential)
    }

    /**
     * Initializes the TTS controller instance with the given credentials.
     */
    internal fun initTTSInstance(credential: TtsCredential) {
        // Configure the shared TTS controller instance
        ttsController = TtsController.getInstance().apply {
            secretId = credential.secretId
            secretKey = credential.secretKey
            this.token = credential.token

            // Set voice parameters based on app language
            val isEnglish = GuruI18n.clientLang == GuruI18n.Language.ENGLISH

            onlineProjectId = 0
            onlineVoiceSpeed = 0.6f
            // English takes the first value of each pair; every other language takes the second.
            onlineVoiceType = if (isEnglish) 101050 else 101021
            onlineVoiceLanguage = if (isEnglish) 2 else 1

            connectTimeout = 3000
            readTimeout = 5000
            checkNetworkIntervalTime = 60
        }

        // Initialize TTS with the controller
        ttsController?.init(this, TtsMode.ONLINE, ttsResultListener)

        // Update state
        currentToken = credential.token
        isTtsInitialized = true
    }

    /**
     * Releases the TTS controller and cleans up resources.
     */
    internal fun releaseTtsController() {
        ttsController?.cancel()
        TtsController.release()
        ttsController = null
        isTtsInitialized = false
        // Clearing the token and flag makes the next ensureTTSInstance rebuild.
        currentToken = null
    }


    /**
     * Adds text to the speech queue and starts speaking if needed.
     */
    private fun addContentAndSpeak(ignoreSpeaking: Boolean, list: List<Sentence>) {
        // Runs on the main dispatcher, so sentences are appended and speak() runs after this
        // method returns.
        MainScope().launch {
            list.forEach { sentence ->
                val splitSentences = TTSStringUtil.split(sentence)
                contents.addAll(splitSentences)
            }

            // start() forces speaking. Added content while idle or paused just waits for
            // onTTSPlayNext or resume().
            if (ignoreSpeaking || ttsBinder.isMediaPlaying()) {
                speak()
            }
        }
    }

    /**
     * Processes the speech queue and synthesizes text.
     */
    internal fun speak() {
        val tts = ttsController ?: return

        // Process as many items as possible based on available buffer space
        val availableSpace = maxTextCacheSize - textCacheSize

        repeat(availableSpace) {
            // Use error texts queue first if available, otherwise use main content
            val sentences = audioErrorTexts.takeIf { it.isNotEmpty() } ?: contents
            if (sentences.isEmpty()) return

            val sentence = sentences[0]
            val error = tts.synthesize(sentence.content, sentence.id)
            if (error != null) {
                Log.e(TAG, "synthesize rejected utteranceId=${sentence.id} error=${debugSummary(error)}")
                // A rejected sentence stays at the head of its queue and is tried again on the
                // next call.
                return
            }
            inFlightTexts.add(sentences.removeAt(0))
            textCacheSize++
        }
    }

    /**
     * Callback for player events
     */
    private val playCallback: QCloudPlayerCallback = object : QCloudPlayerCallback {
        override fun onTTSPlayStart() {
            TTSHelper.updatePlaybackState(TtsPlaybackState.Playing)
        }

        override fun onTTSPlayResume() {
            TTSHelper.updatePlaybackState(TtsPlaybackState.Playing)
        }

        override fun onTTSPlayPause() {
            TTSHelper.updatePlaybackState(TtsPlaybackState.Paused)
        }

        override fun onTTSPlayStop() {
            TTSHelper.updatePlaybackState(TtsPlaybackState.Idle)
        }

        override fun onTTSPlayWait() {
            // Waiting only counts as buffering while the user still wants playback.
            if (playbackRequested) {
                TTSHelper.updatePlaybackState(TtsPlaybackState.Buffering)
            }
        }

        override fun onTTSPlayProgress(currentWord: String, currentIndex: Int) {
        }

        override fun onTTSPlayNext(text: String, utteranceId: String) {
            // Each played piece frees one slot for speak() to refill.
            textCacheSize--

            // Check if we've moved to a new sentence
            if (utteranceId != currentPlayingId) {
                // Consecutive pieces with the same id count as one sentence. The done callback
                // fires when the id changes, but never before the first sentence.
                if (!currentPlayingId.isNullOrEmpty()) {
                    speakDoneCallback?.invoke()
                }
                currentPlayingId = utteranceId
            }

            speak()
            onSentenceReadingCallback?.invoke(utteranceId)
        }

        override fun onTTSPlayError(error: QPlayerError) {
            Log.e(
                TAG,
                "player onTTSPlayError error=${debugSummary(error)} queue=${mediaPlayer.audioQueueSize}"
            )
            // Clearing the request makes later synthesis results be parked rather than enqueued.
            playbackRequested = false
            TTSHelper.updatePlaybackState(TtsPlaybackState.Error(debugSummary(error)))
        }
    }

    // QCloud audio player instance
    private var mediaPlayer: QCloudMediaPlayer = QCloudMediaPlayer(playCallback)

    init {
        // Runs after mediaPlayer is assigned, since initializers and init blocks execute in
        // declaration order.
        maxTextCacheSize = mediaPlayer.audioAvailableQueueSize
    }

    /**
     * Listener for TTS synthesis results
     */
    private val ttsResultListener = object : TtsResultListener {
        override fun onSynthesizeData(
            bytes: ByteArray,
            utteranceId: String,
            text: String,
            engineType: Int,
            requestId: String,
        ) {
            // Removal matches on a Sentence built from id and text, so it depends on Sentence
            // equality.
            inFlightTexts.remove(Sentence(utteranceId, text))
            // Add to play queue
            if (playbackRequested || ttsBinder.isMediaPlaying()) {
                mediaPlayer.enqueue(bytes, text, utteranceId)
            } else {
                // The audio is dropped here. The sentence is kept for re-synthesis when playback
                // resumes.
                textCacheSize--
                audioErrorTexts.add(Sentence(utteranceId, text))
            }
        }

        override fun onError(error: TtsError, utteranceId: String, text: String) {
            val authError = isAuthError(error)
            Log.e(
                TAG,
                "synthesize error utteranceId=$utteranceId isAuthError=$authError " +
                    "error=${debugSummary(error)} queue=${mediaPlayer.audioQueueSize}"
            )
            // An auth error shows buffering because a refresh follows. Other errors are surfaced
            // only once the player has nothing left to play.
            if (authError) {
                TTSHelper.updatePlaybackState(TtsPlaybackState.Buffering)
            } else if (mediaPlayer.audioQueueSize == 0) {
                playbackRequested = false
                TTSHelper.updatePlaybackState(TtsPlaybackState.Error(debugSummary(error)))
            }
            // The failed sentence is requeued in every case and frees its slot, so speak() retries
            // it later.
            textCacheSize--
            inFlightTexts.remove(Sentence(utteranceId, text))
            audioErrorTexts.add(Sentence(utteranceId, text))
            if (!authError) {
                // Non-auth failures wait in the retry queue until a later speak() from
                // onTTSPlayNext or resume().
                return
            }
            refreshScope.launch {
                if (isRefreshingCredential) {
                    // Its sentence was already requeued above, so the running refresh will send
                    // it.
                    return@launch
                }
                isRefreshingCredential = true
                credentialRefreshMutex.withLock {
                    try {
                        // Passes true, unlike start(), which relies on the default argument.
                        val credential = TTSHelper.ensureCredential(true)
                        if (credential == null) {
                            // Without a credential, playback is abandoned and the error is
                            // reported.
                            playbackRequested = false
                            TTSHelper.updatePlaybackState(TtsPlaybackState.Error(debugSummary(error)))
                            return@launch
                        }

                        // The rebuild cancels the other sentences still in synthesis, so they are
                        // requeued in order and free their slots, like the failed one.
                        textCacheSize -= inFlightTexts.size
                        audioErrorTexts.addAll(inFlightTexts)
                        inFlightTexts.clear()
                        releaseTtsController()
                        initTTSInstance(credential)
                        // The new controller restarts synthesis from the retry queue.
                        speak()
                    } finally {
                        isRefreshingCredential = false
                    }
                }
            }
        }

        override fun onOfflineAuthInfo(offlineAuthInfo: QCloudOfflineAuthInfo) {
            // Not implemented
        }
    }

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            // Other focus changes, including gains and ducking, are ignored.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS,
            -> ttsBinder.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any pending credential refresh before tearing down playback and the controller.
        refreshScope.cancel()
        ttsBinder.stop()

        releaseTtsController()
    }

    inner class TTSBinder : Binder() {

        fun setSpeakDoneCallback(callback: () -> Unit) {
            this@TTSService.speakDoneCallback = callback
        }

        fun addSpeakContent(list: List<Sentence>) {
            // Non-empty lists are appended without forcing synthesis, unlike start().
            if (list.isEmpty()) {
                return
            }
            addContentAndSpeak(false, list)
        }

        fun setOnSentenceReadingCallback(onReading: ((String) -> Unit)?) {
            this@TTSService.onSentenceReadingCallback = onReading
        }

        fun isContentEmpty(): Boolean = contents.isEmpty()

        suspend fun start(list: List<Sentence>): Boolean {
            // The mutex keeps overlapping start() calls from interleaving their cancel and setup.
            startMutex.withLock {
                // Earlier work is discarded even when the new list turns out empty.
                cancel()

                if (list.isEmpty()) {
                    TTSHelper.updatePlaybackState(TtsPlaybackState.Idle)
                    return false
                }

                playbackRequested = true
                TTSHelper.updatePlaybackState(TtsPlaybackState.Preparing)

                val credential = TTSHelper.ensureCredential() ?: run {
                    Log.e(TAG, "binder start failed because credential is null")
                    playbackRequested = false
                    TTSHelper.updatePlaybackState(TtsPlaybackState.Error("TTS credential request failed."))
                    return false
                }
                ensureTTSInstance(credential)
                // Returns true before any synthesis happens, because addContentAndSpeak only
                // launches the work.
                addContentAndSpeak(true, list)
                audioFocusUtil.requestAudioFocus()
                return true
            }
        }

        fun pause() {
            // With the request cleared, results still arriving are parked instead of played.
            playbackRequested = false
            TTSHelper.updatePlaybackState(TtsPlaybackState.Paused)
            mediaPlayer.PausePlay()
            audioFocusUtil.abandonAudioFocus()
        }

        fun resume() {
            playbackRequested = true
            audioFocusUtil.requestAudioFocus()
            TTSHelper.updatePlaybackState(TtsPlaybackState.Buffering)

            // Buffered audio resumes directly. With an empty player, the counter is reset and
            // synthesis restarts from the parked sentences.
            if (mediaPlayer.audioQueueSize > 0) {
                mediaPlayer.ResumePlay()
            } else {
                textCacheSize = 0
                speak()
            }
        }

        fun stop() {
            playbackRequested = false
            // cancel() also clears `currentPlayingId`, so the next sentence does not trigger the
            // done callback.
            cancel()
            audioFocusUtil.abandonAudioFocus()
            TTSHelper.updatePlaybackState(TtsPlaybackState.Idle)
        }

        /**
         * Cancels all current audio and synthesis.
         */
        fun cancel() {
            // The queues, the in-flight sentences and their counter are reset together, so speak()
            // starts from a clean count.
            contents.clear()
            audioErrorTexts.clear()
            inFlightTexts.clear()
            textCacheSize = 0
            currentPlayingId = null

            // Synthesis is cancelled first; the player is stopped only when it is playing or
            // paused.
            ttsController?.cancel()

            // Stop the QCloud player
            if (isMediaPlaying() || mediaPlayer.playState == QCloudMediaPlayer.STATE_PAUSE) {
                mediaPlayer.StopPlay()
            }
        }

        /**
         * Returns whether audio is currently playing.
         */
        fun isMediaPlaying(): Boolean {
            return mediaPlayer.playState == QCloudMediaPlayer.STATE_PLAY
        }
    }

    /**
     * Matches keywords as substrings of the lowercased summary. For example, "Token expired"
     * matches "token", and any text containing "auth" matches too.
     */
    private fun isAuthError(ttsError: TtsError): Boolean {
        val summary = debugSummary(ttsError).lowercase()
        return listOf("auth", "token", "secret", "credential", "signature", "unauthorized", "invalidcredential")
            .any { summary.contains(it) }
    }

    private fun debugSummary(ttsError: TtsError): String {
        val serviceError = ttsError.serviceError
        // Service fields are added only when a service error exists. Null values are appended as
        // the text "null".
        return buildString {
            append("code=")
            append(ttsError.code)
            append(", message=")
            append(ttsError.message)
            append(", throwable=")
            append(ttsError.throwable?.javaClass?.simpleName)
            if (serviceError != null) {
                append(", serviceCode=")
                append(serviceError.code)
                append(", serviceMessage=")
                append(serviceError.message)
                append(", serviceResponse=")
                append(serviceError.response)
            }
        }
    }

    private fun debugSummary(error: QPlayerError): String {
        // Same layout as the synthesis summary but without service fields, so both kinds of error
        // log alike.
        return "code=${error.mCode}, message=${error.mMessage}, throwable=${error.mThrowable?.javaClass?.simpleName}"
    }
}
