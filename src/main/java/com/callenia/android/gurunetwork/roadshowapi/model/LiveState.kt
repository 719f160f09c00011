package com.callenia.android.gurunetwork.roadshowapi.model

import com.callenia.android.baseextensions.serialzation.EnumUnknownCaseSerializer
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A roadshow's live state, sent as its code. The Gson names match the kotlinx ones, as the app's
 * Gson-read beans (roadshow lists, the feed, the roadshow page) carry it too.
 */
@Serializable(with = LiveStateSerializer::class)
enum class LiveState {
    @SerialName("0") @SerializedName("0") BOOKING,
    @SerialName("1") @SerializedName("1") Living,
    @SerialName("2") @SerializedName("2") PLAYBACK_PREPARING,
    @SerialName("3") @SerializedName("3") PLAYBACK,
    @SerialName("4") @SerializedName("4") NOT_SUPPORT_PLAY_BACK,
    @SerialName("5") @SerializedName("5") DELETE,
    @SerialName("6") @SerializedName("6") PAUSE,
}

/**
 * An unknown code reads as NOT_SUPPORT_PLAY_BACK.
 */
object LiveStateSerializer : EnumUnknownCaseSerializer<LiveState>(LiveState.values(), LiveState.NOT_SUPPORT_PLAY_BACK)
