package com.callenia.luyan.network.model.qa

import java.io.Serializable

/**
 * 提问列表Item
 */
open class QAItem(
    //问题ID
    val id: Int?
) : Serializable {
    /**
     * These start as null and are set by the JSON readers (fastjson sets only properties with a setter).
     */
    var questionUID: Int? = null
    var questionDesc: String? = null
    var questionUserName: String? = null
    var questionUserUrl: String? = null

    //问题状态 回答：answered 未回答：noReply
    var status: String? = null
    /**
     * answerDesc is var so an answer can be filled in locally.
     */
    var answerDesc: String? = null
    var answerTime: Long? = null
    var answerUID: Int? = null
    var questionTime: Long? = null

    //提问时间
    var time: Long? = null

    //公司id
    var cid: Int? = null

    //公司名称
    var companyName: String? = null

    //公司股票代码
    var stockCode: String? = null

    //公司Logo
    var logoUrl: String? = null
    /**
     * wanted_counts and wanted are var so a want toggle updates in place.
     */
    var wanted_counts: Int? = null
    var wanted: Boolean? = null

    //想要看到回答的人
    var wantedQAMember: ArrayList<WantedQAMember>? = null

    //是否加v
    var isAuth: Boolean? = null

    //是否是匿名提问
    var isAnonymity: Boolean? = null

    //是否是认证IR
    var isCompanyIR: Boolean? = null

    //对应的点赞状态
    var isLike: Boolean? = null

    //对应点赞数
    var likeNum: Int? = null

    //评论数
    var commentNum: Int? = null

    //======================详情页字段========
    var isSubscriber: Boolean? = null

    /**
     * Serializable because QAItem is, and it holds a list of these.
     */
    class WantedQAMember(
        val nickName: String?,
        val uid: Int?
    ) : Serializable
}
