package com.callenia.android.gurunetwork.research.model

import kotlinx.serialization.Serializable

/**
 * 记录审核详情实体
 */
@Serializable
data class MeetingRecordApplyInfoModel(
    /** 会议记录 id */
    val recordId: Int? = null,
    /** 会议 id */
    val conferenceId: Int? = null,
    /** 名称（抬头） */
    val title: String? = null,
    /** 摘要 */
    val summary: String? = null,
    /** 封面图 */
    val coverUrl: String? = null,
    /** 时间偏移量 */
    val offsetTime: Long? = null,
    /** 录音时间 */
    val recordTime: Long? = null,
    /** 会议记录开始时间 */
    val recordStartTime: Long? = null,
    /** 会议记录结束时间 */
    val recordEndTime: Long? = null,
    /** 发布时间 */
    val createTime: Long? = null,
    /** 记录备注 */
    val note: String? = null,
    /** 申请的状态 */
    val status: ResearchUserInfo.InvestorState? = null,
    /** 参会人信息 */
    val user: UserDetailInfo? = null
)
