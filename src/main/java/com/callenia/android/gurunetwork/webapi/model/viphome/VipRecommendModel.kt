/*
 * Describes the decoded payload of a VIP recommendation page: an optional announcement, a banner
 * list, and several content sections that share one generic wrapper. Each section carries its
 * header text plus an item list, and can turn its header fields into a SectionHeader while leaving
 * the items for the caller.
 */
package com.callenia.android.gurunetwork.webapi.model.viphome

import com.callenia.android.gurunetwork.feedsflowmodel.SectionHeader
import com.callenia.android.gurunetwork.webapi.model.Banner
import com.callenia.android.gurunetwork.webapi.model.UserInfo
import com.callenia.android.gurunetwork.webapi.model.WealthCircleDetailModel
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the JSON decodes as null instead of
 * failing. The banner list and each section's list may also hold null elements.
 */
@Serializable
data class VipRecommendModel(
    val announcement: SVIPRecommendHeader.Announcement? = null,
    val banners: List<Banner?>? = null,
    val moment: RecommendContentModel<GoodsSimpleInfoModel>? = null,
    val introductoryCourse: RecommendContentModel<Banner>? = null,
    val tradingSystemCourse: RecommendContentModel<String>? = null,
    val researchSystemCourse: RecommendContentModel<String>? = null,
    val deepResearch: RecommendContentModel<GoodsSimpleInfoModel>? = null,
    val suggestedUsers: RecommendContentModel<UserInfo>? = null,
    val hotFinancialCircles: RecommendContentModel<WealthCircleDetailModel>? = null,

    ) {
    /**
     * The item type varies by section (String for the trading and research courses, richer models
     * elsewhere). The item list is not part of the header built by toSectionHeader.
     */
    @Serializable
    data class RecommendContentModel<T>(
        val sectionName: String? = null,
        val sectionRoute: String? = null,
        val sectionDescription: String? = null,
        val viewMoreText: String? = null,
        val data: List<T?>? = null,
    ) {
        /**
         * Each field goes to the header field of the same name. Null values pass through as null.
         */
        fun toSectionHeader() = SectionHeader(
            sectionName = sectionName,
            sectionDescription = sectionDescription,
            viewMoreText = viewMoreText,
            sectionRoute = sectionRoute,
        )
    }
}
