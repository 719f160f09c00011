/*
 * Maps each review state to one lowercase string that both Gson and kotlinx.serialization use when
 * reading and writing it.
 */
package com.callenia.android.gurunetwork.feedsflowmodel

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 审核状态
 *   PENDING  = 待审
 *   APPROVED = 通过
 *   REJECTED = 驳回
 */
@Serializable
enum class ReviewStatus {
    /**
     * Keep the two annotation values on each constant equal, or the two libraries would read and
     * write different strings.
     */
    @SerializedName("pending")
    @SerialName("pending")
    PENDING,

    @SerializedName("approved")
    @SerialName("approved")
    APPROVED,

    @SerializedName("rejected")
    @SerialName("rejected")
    REJECTED,
}
