/*
 * Pairs combined chart data with a value range for a sub-chart.
 */
package com.callenia.android.gurukit.stockdetail.indicatorsetting.bean

import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.highlight.Range

class SubChartIndicatorDataModel {
    /**
     * Both range bounds start as NaN.
     */
    var range: Range = Range(Float.NaN, Float.NaN)
    var combinedData: CombinedData = CombinedData()

}
