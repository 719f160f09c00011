/*
 * Holds one combined search response, with a nullable section per result category, decoded through
 * kotlinx.serialization; callers read whichever sections are non-null.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload that omits any category still decodes; posts and paid
 * content share one article type, as do both dynamic fields.
 */
@Serializable
data class SearchAllModel (
    // 搜索股票标的
    val searchStock: SearchStockModel? = null,
    val searchPost: SearchArticleModel? = null,
    val searchPaidContentVO: SearchArticleModel? = null,
    val searchSubject: SearchSubjectModel? = null,
    // 搜索电报
    val searchLive: SearchTelegramModel? = null,
    val searchNews: SearchNewsModel? = null,
    // 搜索专题
    val searchTopic: SearchTopicModel? = null,
    // 搜索用户
    val searchUser: SearchUserModel? = null,
    // 搜索投资组合
    val searchPortfolio: SearchStockPortfolioListModel? = null,
    val searchDynamic: SearchChiefCircleDynamicModel? = null,
    // 搜索文件
    val searchFile: SearchChiefCircleFileModel? = null,
    // 搜索动态
    val searchAllDynamic: SearchChiefCircleDynamicModel? = null,
    val searchFinancialCircle: SearchWealthCircleModel? = null,
)
