/*
 * Groups search results into optional categories: organizations for companies and institutions,
 * user details for analysts, roadshow models for both conference kinds.
 */
package com.callenia.android.gurunetwork.research.model

import kotlinx.serialization.Serializable

/**
 * Every category defaults to null, so a decoded payload that omits a category still builds.
 */
@Serializable
data class SearchResultModel(
    val searchCompany: SearchCategoryModel<OrganizationModel>? = null,
    val searchInstitution: SearchCategoryModel<OrganizationModel>? = null,
    val brokerageAnalyst: SearchCategoryModel<UserDetailInfo>? = null,
    val searchResearchConference: SearchCategoryModel<RoadshowBaseModel>? = null,
    val searchRoadshowConference: SearchCategoryModel<RoadshowBaseModel>? = null
)
