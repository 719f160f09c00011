/*
 * Holds the decoded market overview payload for kotlinx.serialization: earning effect, a
 * net-change timeline with its median, and twenty days of turnover items. Every property is
 * nullable and defaults to null, so a missing key decodes to null rather than failing.
 */
package com.callenia.android.gurunetwork.hqapi.model

import kotlinx.serialization.Serializable

@Serializable
data class MarketOverviewModel (
        val earningEffect: EarningEffectModel? = null,
        val netChangeAndTimeline: NetChangeInfoModel? =null,
        val dailyTurnoverValue: DailyTurnoverValueModel? = null,
){

    @Serializable
    data class EarningEffectModel(
        val current: Int? = null,
        val max: Int? = null,
        val desc: String? = null
    )

    @Serializable
    data class TurnoverItemModel(
            val indicator: Double? = null,
            val timestamp: Long? = null,
            val turnoverValue: Long? = null
    )

    @Serializable
    data class TimeLineModel(
            val timestamp: Long? = null,
            val netChange: Double? = null
    )

    @Serializable
    data class NetChangeInfoModel(
            val timeline: List<TimeLineModel>? = null,
            val median: Double? = null
    )

    @Serializable
    data class DailyTurnoverValueModel(
            val twentyDaysTurnoverValue: List<TurnoverItemModel?>? = null
    )

}
