/*
 * Pairs an optional login user with an optional phone user; it can be serialized or passed as a
 * Parcel.
 */
package com.callenia.android.gurunetwork.webapi.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class AccountMergeInfoModel(
    val loginUser: UserInfo? = null,
    val phoneUser: UserInfo? = null,
) : Parcelable
