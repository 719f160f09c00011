package com.callenia.android.gurunetwork.feedsflowmodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("marketUnusual")
data class MarketUnusual(
    val show: Boolean? = null,
    val isExpand: Boolean? = null
) : FeedsFlowDataModel() {
    // All instances are treated as equal, regardless of their fields.
    override fun equals(other: Any?): Boolean = other is MarketUnusual

    /**
     * Constant hash keeps the equals contract, since equal objects must share one hash code.
     */
    override fun hashCode(): Int = 1
}
