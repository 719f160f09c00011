// Stands in for Tencent Cloud TTS's audio player (libqcloudtts): it "plays" each enqueued sentence
// in order on the main thread, reporting start, next sentence, pause, resume, stop and wait through
// the callbacks; no sound is made.
package com.tencent.cloud.libqcloudtts.MediaPlayer

import android.os.Handler
import android.os.Looper

interface QCloudPlayerCallback {
    fun onTTSPlayStart()
    fun onTTSPlayResume()
    fun onTTSPlayPause()
    fun onTTSPlayStop()
    fun onTTSPlayWait()
    fun onTTSPlayProgress(currentWord: String, currentIndex: Int)
    fun onTTSPlayNext(text: String, utteranceId: String)
    fun onTTSPlayError(error: QPlayerError)
}

class QPlayerError(@JvmField val mCode: Int, @JvmField val mMessage: String?, @JvmField val mThrowable: Throwable?)

class QCloudMediaPlayer(private val callback: QCloudPlayerCallback) {
    private class Item(val text: String, val utteranceId: String)

    private val queue = ArrayDeque<Item>()
    private val handler = Handler(Looper.getMainLooper())
    private val step = Runnable { playNext() }
    var playState: Int = STATE_IDLE
        private set
    val audioQueueSize: Int get() = queue.size
    val audioAvailableQueueSize: Int get() = CAPACITY - queue.size

    /**
     * The bytes are ignored. Each sentence takes a fixed 300 ms here, while the real player takes
     * as long as its audio plays.
     */
    fun enqueue(bytes: ByteArray, text: String, utteranceId: String) {
        queue.addLast(Item(text, utteranceId))
        if (playState != STATE_PLAY && playState != STATE_PAUSE) {
            if (playState == STATE_IDLE) callback.onTTSPlayStart()
            playState = STATE_PLAY
            handler.post(step)
        }
    }

    private fun playNext() {
        if (playState != STATE_PLAY) return
        val item = queue.removeFirstOrNull()
        if (item == null) {
            playState = STATE_WAIT
            callback.onTTSPlayWait()
            return
        }
        callback.onTTSPlayNext(item.text, item.utteranceId)
        handler.postDelayed(step, SENTENCE_MS)
    }

    fun PausePlay() {
        if (playState == STATE_PLAY) {
            playState = STATE_PAUSE
            handler.removeCallbacks(step)
            callback.onTTSPlayPause()
        }
    }

    fun ResumePlay() {
        if (playState == STATE_PAUSE) {
            playState = STATE_PLAY
            callback.onTTSPlayResume()
            handler.post(step)
        }
    }

    fun StopPlay() {
        handler.removeCallbacks(step)
        queue.clear()
        playState = STATE_IDLE
        callback.onTTSPlayStop()
    }

    companion object {
        const val STATE_IDLE = 0
        const val STATE_PLAY = 1
        const val STATE_PAUSE = 2
        const val STATE_WAIT = 3
        private const val CAPACITY = 10
        private const val SENTENCE_MS = 300L
    }
}
