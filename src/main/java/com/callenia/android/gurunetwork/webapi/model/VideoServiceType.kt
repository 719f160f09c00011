/*
 * Closed set of two parcelable singleton video service kinds, each carrying a fixed string key.
 */
package com.callenia.android.gurunetwork.webapi.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class VideoServiceType(val key: String) : Parcelable {
    @Parcelize
    data object LiveContent : VideoServiceType("live_content")

    @Parcelize
    data object Roadshow : VideoServiceType("roadshow")
}
