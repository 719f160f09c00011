/*
 * Serializable minute-line model adding nullable average-volume and nested detail lists, settable
 * only within the class.
 */
package com.callenia.android.gurunetwork.hqapi.model

import kotlinx.serialization.Serializable

@Serializable
class FiveDayMinuteLineModel : MinuteLineBaseModel() {
    var fiveDayAverageTradingVolumePerMinuteArray: List<Double?>? = null
        private set
    var data: List<List<MinuteLineDetailModel>>? = null
        private set
}
