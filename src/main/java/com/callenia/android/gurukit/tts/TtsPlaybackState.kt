/*
 * Models player states; isActive is true only for Preparing, Buffering and Playing, and its
 * exhaustive when must cover any new state.
 */
package com.callenia.android.gurukit.tts

sealed class TtsPlaybackState {
    data object Idle : TtsPlaybackState()
    data object Preparing : TtsPlaybackState()
    data object Buffering : TtsPlaybackState()
    data object Paused : TtsPlaybackState()
    data object Playing : TtsPlaybackState()
    data class Error(val message: String? = null) : TtsPlaybackState()
}

val TtsPlaybackState.isActive: Boolean
    get() = when (this) {
        TtsPlaybackState.Buffering,
        TtsPlaybackState.Playing,
        TtsPlaybackState.Preparing -> true
        TtsPlaybackState.Idle,
        TtsPlaybackState.Paused,
        is TtsPlaybackState.Error -> false
    }
