/*
 * Carries the fund info and fund company label lists, either of which is null when missing from
 * the JSON.
 */
package com.callenia.android.gurunetwork.fundapi.model

import kotlinx.serialization.Serializable

@Serializable
data class FundBasicDetailInfoModel(
    val fundInfo: List<StringLabelModel?>? = null,
    val fundCompany: List<StringLabelModel?>? = null
)
