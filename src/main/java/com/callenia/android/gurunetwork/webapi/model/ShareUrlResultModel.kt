/*
 * Models the decoded result of a share link as a route, a code and an optional invite action.
 * Every field defaults to null, so kotlinx.serialization accepts JSON with missing keys.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShareUrlResultModel(
    val route: String? = null,
    val code: String? = null,
    val actionId: String? = null,
    val actionType: ActionType? = null,
    val actionInfo: ActionInfo? = null
) {
    @Serializable
    enum class ActionType {

        @SerialName("invite_add_group")
        AddGroup,

        @SerialName("invite_add_friend")
        AddFriend;

        val value: String
            get() = when (this) {
                AddGroup -> "invite_add_group"
                AddFriend -> "invite_add_friend"
            }
    }

    @Serializable
    data class ActionInfo(
        val id: Int? = null,
        val name: String? = null,
        val avatar: String? = null,
    ) {

    }
}
