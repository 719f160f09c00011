package com.callenia.android.gurunetwork.hqapi.model

import kotlinx.serialization.Serializable

/**
 * 分时（分钟）
 */
@Serializable
class OneDayMinuteLineModel : MinuteLineBaseModel() {
    // 五日均值成交量
    val fiveDayAverageTradingVolumePerMinute: Double? = null

    /**
     * 分钟线列表
     */
    val data: List<MinuteLineDetailModel?>? = null
}
