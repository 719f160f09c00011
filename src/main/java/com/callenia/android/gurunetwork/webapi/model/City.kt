/*
 * Parcelable, serializable city record.
 */
package com.callenia.android.gurunetwork.webapi.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only name must be passed to the constructor; both codes default to null.
 */
@Parcelize
@Serializable
data class City(
    val name: String?,
    val code: String? = null,
    val sCode: String? = null
) : Parcelable
