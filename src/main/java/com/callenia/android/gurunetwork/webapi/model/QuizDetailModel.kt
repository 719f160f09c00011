/*
 * Holds quiz detail data for kotlinx.serialization; every field defaults to null, so absent keys
 * decode as null rather than failing.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class QuizDetailModel(
    val ownerNum: Int? = null,
    val honoredGuestNum: Int? = null,
    val momentUserList: List<MemberInfoModel>? = null,
    val isAnonymousQuestionEnabled: Boolean? = null
) {
    /**
     * One entry of momentUserList, with nullable identity, profile, role and answer-count fields.
     */
    @Serializable
    data class MemberInfoModel(
        val id: Int? = null,
        val uid: Long? = null,
        val nick: String? = null,
        val avatar: String? = null,
        val brief: String? = null,
        val role: ChiefCircleRoles? = null,
        val answerNum: Int? = null
    )
}
