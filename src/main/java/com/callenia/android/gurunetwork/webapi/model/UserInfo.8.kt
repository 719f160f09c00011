package com.callenia.android.gurunetwork.webapi.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Null defaults let JSON missing these keys still decode; private fields are still serialized.
 */
@Serializable
@Parcelize
data class UserInfo(
    private var level: Level? = null,
    private var message: Message? = null
) : Parcelable {
    @Serializable
    @Parcelize
    data class Level(var currentLevel : Int? = null, var currentLevelMaxExp : Double? = null, var exp : Double? = null) : Parcelable
}
