@file:JvmName("TtsPlaybackStateKt")

package com.callenia.android.gurukit.tts

/**
 * True while preparing, buffering or playing; Idle, Paused and Error are inactive.
 */
val TtsPlaybackState.isActive: Boolean
    get() = when (this) {
        TtsPlaybackState.Buffering,
        TtsPlaybackState.Playing,
        TtsPlaybackState.Preparing -> true
        TtsPlaybackState.Idle,
        TtsPlaybackState.Paused,
        is TtsPlaybackState.Error -> false
    }
