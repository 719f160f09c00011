/*
 * Describes a JSON payload, decoded with kotlinx.serialization, pairing a user, organization and
 * message count with enums for identity and investor state; each field defaults to null, so a
 * missing key decodes as null.
 */
package com.callenia.android.gurunetwork.research.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResearchUserInfo(
    @SerialName("user")
    val user: UserDetailInfo? = null,
    @SerialName("organization")
    val organization: OrganizationModel? = null,
    @SerialName("message")
    val message: MessageModel? = null
) {

    /**
     * unCheck is nullable, so a count of zero can be told apart from an absent one.
     */
    @Serializable
    data class MessageModel(
        @SerialName("unCheck")
        val unCheck: Int? = null
    )

    @Serializable
    enum class Identity {
        @SerialName("COMPANY")
        COMPANY,
        @SerialName("INSTITUTION")
        INSTITUTION,
        @SerialName("BROKERAGE_ANALYST")
        BROKERAGE_ANALYST
    }

    @Serializable
    enum class InvestorState {
        PENDING,
        UNVERIFIED,
        APPROVED,
        REJECTED
    }
}
