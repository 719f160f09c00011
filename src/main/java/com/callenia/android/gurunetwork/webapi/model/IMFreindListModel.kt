/*
 * Holds one user record for kotlinx.serialization, where every field is nullable and defaults to
 * null so missing keys decode without error, and tags come as two flat Tag lists plus one list of
 * TagGroups.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class IMFreindListModel(
    val userId: Int? = null,
    val nick: String? = null,
    val nickDisp: String? = null,
    val avatar: String? = null,
    val isMember: Boolean? = null,
    val createTime: Long? = null,
    val tags: Tags? = null,
) {
    @Serializable
    data class Tags(
        val wechatPersonalTags: List<Tag>? = null,
        val guruPersonalTags: List<Tag>? = null,
        val wechatEnterpriseTags: List<TagGroup>? = null,
    )

    @Serializable
    data class Tag(
        val id: String? = null,
        val name: String? = null,
    )

    /**
     * A group carries its own Tag list, so these tags sit one level deeper than the personal ones.
     */
    @Serializable
    data class TagGroup(
        val groupId: String? = null,
        val groupName: String? = null,
        val tags: List<Tag>? = null,
    )
}
