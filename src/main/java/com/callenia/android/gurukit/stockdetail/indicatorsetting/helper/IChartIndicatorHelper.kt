package com.callenia.android.gurukit.stockdetail.indicatorsetting.helper

import androidx.lifecycle.LiveData
import com.callenia.android.gurukit.stockdetail.indicatorsetting.bean.HighlightValueBean
import com.callenia.android.gurunetwork.webapi.model.StockIndicatorType
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.highlight.Range

/**
 * Supplies a chart panel with the data of one indicator computed from the source series T: the
 * chart data, the y range to show and the values of one bar for the label row. The signal fires
 * whenever new source data has been computed.
 */
interface IChartIndicatorHelper<T> {
    fun getDataReadySignal(): LiveData<String>?

    fun getCombinedData(indicatorType: StockIndicatorType): CombinedData?

    /** NaN bounds leave the axis to compute its own. */
    fun getYAxisRange(indicatorType: StockIndicatorType): Range?

    /** A null index means the latest bar. */
    fun getHighlightValue(indicatorType: StockIndicatorType, index: Int?): List<HighlightValueBean>?
}
