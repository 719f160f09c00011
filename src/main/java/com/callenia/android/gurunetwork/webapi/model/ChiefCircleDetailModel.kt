/*
 * Parcelable through @Parcelize and kotlinx-serializable, with no properties and a nested enum
 * without constants.
 */
package com.callenia.android.gurunetwork.webapi.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
class ChiefCircleDetailModel() : Parcelable {
    @Serializable
    enum class CommentType
}
