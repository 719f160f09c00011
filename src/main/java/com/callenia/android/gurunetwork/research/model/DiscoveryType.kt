package com.callenia.android.gurunetwork.research.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 发现卡类型
 */
@Serializable
enum class DiscoveryType {
    /**
     * 调研
     */
    @SerialName("RESEARCH")
    RESEARCH,

    /**
     * 路演
     */
    @SerialName("ROADSHOW")
    ROADSHOW
}
