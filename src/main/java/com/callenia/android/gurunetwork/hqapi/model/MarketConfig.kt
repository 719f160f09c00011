package com.callenia.android.gurunetwork.hqapi.model

import com.callenia.android.gurunetwork.genericmodel.GuruStock
import kotlinx.serialization.Serializable

/** What the quote service offers for one market (MarketManager reads it). */
@Serializable
class MarketConfig(
    @Serializable(with = GuruStock.MarketSerializer::class)
    val market: GuruStock.Market? = null,
    val isQuotationEnabled: Boolean? = null,
    val isRealTime: Boolean? = null,
    val isMinuteLineEnabled: Boolean? = null,
    val isIndexMinuteLineEnabled: Boolean? = null,
    val isMainCandleEnabled: Boolean? = null,
    val isIndexMainCandleEnabled: Boolean? = null,
    val isExtendCandleEnabled: Boolean? = null,
    val isIndexExtendCandleEnabled: Boolean? = null,
    val isMainCandlePreRightEnable: Boolean? = null,
    val isMainCandleAfterRightEnable: Boolean? = null,
    val isExtendCandlePreRightEnable: Boolean? = null,
    val isExtendCandleAfterRightEnable: Boolean? = null,
)
