package com.callenia.android.gurukit.stockdetail.indicatorsetting.helper

import com.callenia.android.gurukit.stock.chart.KLineChartsLayoutView
import com.callenia.android.gurunetwork.webapi.model.StockIndicatorType

object IndicatorDataHelper {
    /** The colours of the indicator lines, by their position in the config. */
    val markerValueColors: List<Int> get() = KLineChartsLayoutView.markerValueColors

    /** The indicators the intraday chart's lower panel can show, in menu order. */
    fun getMinuteSubIndicatorTypes(): List<StockIndicatorType> = listOf(
        StockIndicatorType.MINUTELINEVOL, StockIndicatorType.MINUTELINETURNOVER,
        StockIndicatorType.MINUTELINEMACD, StockIndicatorType.VOLUME_RATIO
    )
}
