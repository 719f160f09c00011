/*
 * Describes one circle's detail as returned by the web API, decoded with kotlinx.serialization and
 * passed between Android components through Parcelize. The top-level model nests tags, guest users
 * and the viewer's membership info as inner classes. Every property is nullable with a null
 * default, so any key absent from the payload decodes as null.
 */
package com.callenia.android.gurunetwork.webapi.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both annotations are needed so one instance can be decoded from JSON and also put into a Bundle
 * or Intent.
 */
@Parcelize
@Serializable
data class WealthCircleDetailModel(
    val id: Int? = null,
    val type: WealthCircleType? = null,
    val name: String? = null,// 名称
    val description: String? = null,// 一句话介绍
    val coverImage: String? = null,// 封面图
    val rectangleCoverImage: String? = null,// 矩形封面图
    val isContentUpdateNotice: Boolean? = null,// 是否会给动态更新推送消息
    val createTime: Long? = null,
    val isJoined: Boolean? = null,// 是否加入了圈子
    val isOnSelf: Boolean? = null,// 是否是自己的圈子
    val owner: UserInfo? = null,//富财创建者
    val tags: List<Tag>? = null,// 标签
    val guestList: List<ChiefCircleUserInfo>? = null,
    val userFinancialCircleInfo: UserCircleInfo? = null,// 用户所在圈子信息
    val route: String? = null,// 跳转路由
    val momentDetail: ChiefCircleDetailModel? = null,
    val assistant: AssistantModel? = null//圈子管家
) : Parcelable {

    /**
     * The tag's type property is read from the payload key "id", not from a key named "type".
     */
    @Parcelize
    @Serializable
    data class Tag(
        val name: String? = null,
        @SerialName("id")
        val type: Type? = null,// 标签类型
        val commodity: WealthCircleProduct? = null// 商品
    ) : Parcelable {

        /**
         * Constants match payload values by their exact names.
         */
        @Serializable
        enum class Type {
            HOMEPAGE,
            GROUP,
            COURSE,
            LIVE_COLUMN,
            CHAT_ROOM,
        }
    }

    @Parcelize
    @Serializable
    data class UserCircleInfo(
        val userRoleList: List<ChiefCircleRoles>? = null,// 用户在富财下的角色
        val joinTime: Long? = null,// 加入时间
        val expireTime: Long? = null,// 到期时间
        val unreadCount: Int? = null,// 未读数
    ) : Parcelable

    @Parcelize
    @Serializable
    data class ChiefCircleUserInfo(
        val id: Int? = null,
        val uid: Long? = null,
        val nick: String? = null,
        val avatar: String? = null,
        val brief: String? = null,// 介绍
        val role: ChiefCircleRoles? = null,// 角色
    ) : Parcelable

    /**
     * Sets who may comment: anyone, the owner only, or the owner together with admins and guests.
     */
    @Serializable
    enum class CommentType {
        ANYONE,// 任何人
        OWNER,// 圈主
        OWNER_ADMIN_GUEST,// 圈主，管理员，嘉宾
    }
}
