/*
 * One invitation as decoded from JSON: every field is nullable with a null default, so any key
 * absent from the input reads as null. Its state fields take enum types, its two times are Long
 * values, and speakers, organization and user nest other model types.
 */
package com.callenia.android.gurunetwork.research.model

import kotlinx.serialization.Serializable

@Serializable
data class AssistantInvitationModel(
    val id: Int? = null,
    val title: String? = null,
    val coverUrl: String? = null,
    val liveStatus: RoadshowState? = null,
    val form: DiscoveryType? = null,
    val communicationForm: RoadshowForm? = null,
    val identity: ResearchUserInfo.Identity? = null,
    val startTime: Long? = null,
    val endTime: Long? = null,
    val summary: String? = null,
    val invitationCode: String? = null,
    val speakerInfos: List<RoadshowDetailModel.SpeakInfo>? = null,
    val organization: OrganizationModel? = null,
    val user: UserDetailInfo? = null,
    val qrCode: String? = null,
    val researchTargetName: String? = null,
)
