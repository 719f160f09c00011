package com.callenia.android.gurunetwork.roadshowapi.model

import com.callenia.android.baseextensions.serialzation.EnumUnknownCaseSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A roadshow's live state, sent as its code.
 */
@Serializable(with = LiveStateSerializer::class)
enum class LiveState {
    @SerialName("0") BOOKING,
    @SerialName("1") Living,
    @SerialName("2") PLAYBACK_PREPARING,
    @SerialName("3") PLAYBACK,
    @SerialName("4") NOT_SUPPORT_PLAY_BACK,
    @SerialName("5") DELETE,
    @SerialName("6") PAUSE,
}

/**
 * An unknown code reads as NOT_SUPPORT_PLAY_BACK.
 */
object LiveStateSerializer : EnumUnknownCaseSerializer<LiveState>(LiveState.values(), LiveState.NOT_SUPPORT_PLAY_BACK)
