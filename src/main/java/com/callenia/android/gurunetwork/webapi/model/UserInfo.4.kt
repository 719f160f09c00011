package com.callenia.android.gurunetwork.webapi.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

// Serializable user record; nullable properties default to null when absent from the payload.
@Serializable
@Parcelize
data class UserInfo(
    val level: Level? = null,

    val message: Message? = null,
) : Parcelable
