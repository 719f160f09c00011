package com.callenia.android.gurunetwork.hkipoapi.model

import kotlinx.serialization.Serializable

/**
 * The published data of a new listing. NewStockPublishDataViewModel reads the sections by their
 * field names (info, cornerstoneInvestors, sponsors, accountManager, underwriter, overview,
 * executives).
 */
@Serializable
class NewStockPublishedDataModel(
    val info: Info? = null,
    val cornerstoneInvestors: List<CornerstoneInvestor>? = null,
    val sponsors: List<LinkedName>? = null,
    val accountManager: List<LinkedName>? = null,
    val underwriter: List<LinkedName>? = null,
    val overview: List<Overview>? = null,
    val executives: List<Executive>? = null,
) {
    @Serializable
    class Info(
        val issuePriceMin: Double? = null,
        val issuePriceMax: Double? = null,
        val industry: String? = null,
        val issuanceNumber: Int? = null,
        val unit: Int? = null,
        val admissionFee: Double? = null,
        val prospectusLink: String? = null,
    )

    @Serializable
    class Overview(val title: String? = null, val content: String? = null)

    @Serializable
    class Executive(val name: String? = null, val position: String? = null, val resume: String? = null)

    @Serializable
    class LinkedName(val name: String? = null, val link: String? = null)

    /** rate: the share of the offer taken; liberate: when the lock-up ends (ms). */
    @Serializable
    class CornerstoneInvestor(
        val name: String? = null,
        val link: String? = null,
        val rate: Double? = null,
        val liberate: Long? = null,
    )
}
