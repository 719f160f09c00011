/*
 * Requests and releases audio focus for one fixed listener, picking the path by platform level on
 * each call. On Android O and later both calls go to a lazily created OreoAudioFocusHandler. Below
 * O they go straight to the system AudioManager, which is asked for full gain on the music stream.
 * Pair each request with an abandon on the same instance.
 */
package com.callenia.android.gurukit.utils

import com.callenia.android.baseextensions.tools.ContextProvider
import android.content.Context
import android.media.AudioManager
import android.os.Build
import com.callenia.android.baseextensions.convenience.safeCast

/**
 * Audio Focus Util
 * 适配8.0的AudioFocusRequest
 *
 * @param focusListener OnAudioFocusChangeListener
 * @constructor
 */
@SuppressWarnings("ALL")
class AudioFocusUtil(private val focusListener: AudioManager.OnAudioFocusChangeListener) {

    private val mOreoFocusHandler by lazy {
        OreoAudioFocusHandler()
    }

    private val mAudioManager by lazy {
        // This is null when ContextProvider has no context, and then the pre-O calls do nothing.
        ContextProvider.context?.getSystemService(Context.AUDIO_SERVICE)?.safeCast<AudioManager>()
    }

    private val isOreoPlus: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    fun requestAudioFocus() {
        if (isOreoPlus) {
            mOreoFocusHandler.requestAudioFocus(focusListener)
        } else {
            mAudioManager?.requestAudioFocus(
                focusListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN
            )
        }
    }

    fun abandonAudioFocus() {
        if (isOreoPlus) {
            mOreoFocusHandler.abandonAudioFocus()
        } else {
            mAudioManager?.abandonAudioFocus(focusListener)
        }
    }

}
