package com.callenia.android.gurunetwork.checkstock.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * One Shenwan second-level industry of the rank filter; a null code stands for all industries.
 */
@Parcelize
@Serializable
data class StockIndustryFilterModel(
    val name: String? = null,
    val secondIndustryCode: String? = null,
) : Parcelable
