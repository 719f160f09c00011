/*
 * Wraps the AudioFocusRequest API for media playback. requestAudioFocus builds a request that
 * gains focus with the caller's listener, stores it and submits it. abandonAudioFocus later
 * releases that stored request, so it does nothing until a request has been made. Both calls do
 * nothing when no context or audio manager was available at construction.
 */
package com.callenia.android.gurukit.utils

import com.callenia.android.baseextensions.tools.ContextProvider
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager

class OreoAudioFocusHandler {
    private val audioManager: AudioManager? =
        ContextProvider.context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    private var audioFocusRequest: AudioFocusRequest? = null

    fun abandonAudioFocus() {
        audioManager?.apply {
            audioFocusRequest?.let {
                abandonAudioFocusRequest(it)
            }
        }
    }

    fun requestAudioFocus(audioFocusChangeListener: AudioManager.OnAudioFocusChangeListener) {
        val playbackAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()
        // Each call replaces the stored request, so abandoning releases only the most recent one.
        audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setOnAudioFocusChangeListener(audioFocusChangeListener)
            .setAudioAttributes(playbackAttributes)
            .build()
        audioManager?.apply {
            audioFocusRequest?.let {
                requestAudioFocus(it)
            }
        }
    }
}
