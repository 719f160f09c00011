/*
 * Holds what one roadshow returns: playback and stream addresses, chat room id, document pages,
 * viewer permissions and counters, together with its CompanyRoadshowInfo. Every field is nullable,
 * so keys missing from the reply stay null, and Java serialization of the bean also needs
 * CompanyRoadshowInfo to be serializable.
 */
package com.callenia.luyan.luyan.model

import com.callenia.luyan.api.bean.CompanyRoadshowInfo

import java.io.Serializable

class RoadShowInfoResponseBean : Serializable {
    /**
     * 回看视频
     */
    var hlsPullUrl: String? = null
    /**
     * 音视频流
     */
    var rtmpPullUrl: String? = null
    /**
     * 音频流
     */
    var audioUrl: String? = null
    /**
     * 直播聊天室id
     */
    var liveGroupID: String? = null
    /**
     * 文档图片地址列表
     */
    var docPicUrlList: List<String>? = null
    /**
     * This is null when the reply carries no company block, and callers must check for that before
     * reading nested fields.
     */
    var companyRoadshowInfo: CompanyRoadshowInfo? = null
    /**
     * 是否开放路演
     */
    var isOpen: Boolean? = null
    /**
     * 是否开放评论
     */
    var isOpenComment: Boolean? = null
    /**
     * 观众是否申请通过
     */
    var isApply: Boolean? = null

    /**
     * This and the other permission fields are Booleans, but isReserve and isFavored are Int
     * flags, so those two must be compared with 1, not true.
     */
    var isOpenApply: Boolean? = null //是否开启申请权限

    /**
     * 是否预约 0 否 1 预约
     */
    var isReserve: Int? = null
    /**
     * 是否收藏 0 否 1 收藏
     */
    var isFavored: Int? = null
    /**
     * 第一次进入路演的观众量
     */
    var showUserCount: Int? = null
}
