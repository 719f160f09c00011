package com.callenia.android.gurunetwork.research.model

import kotlinx.serialization.Serializable

/**
 * 调研申请返回结果
 */
@Serializable
data class MeetingApplyResultMode(

    //调研记录ID
    val recordId: Int? = null,
    //会议ID
    val conferenceId: Int? = null,
    // 调研记录名称
    val title: String? = null,
    //调研记录总结
    val summary: String? = null,
    //封面
    val coverUrl: String? = null,
    val offsetTime: Long? = null,
    // 调研记录时间戳
    val recordTime: Long? = null,
    // 调研记录开始时间戳
    val recordStartTime: Long? = null,
    // 调研记录结束时间戳
    val recordEndTime: Long? = null,
    // 创建时间戳
    val createTime: Long? = null,
    // 备注
    val note: String? = null,
    //调研状态
    val status: ResearchUserInfo.InvestorState? = null,
    //用户信息
    val user: UserDetailInfo? = null,
    //权限类型
    val permissionType: MeetingPermissionType? =null,
    //机构信息
    val organizationModel: OrganizationModel? =null,
)
