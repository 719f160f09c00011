/*
 * Wraps a replaceable chart LineData, starting from an empty instance.
 */
package com.callenia.android.gurukit.stockdetail.indicatorsetting.bean

import com.github.mikephil.charting.data.LineData

class LineChartIndicatorDataModel {
    var data: LineData = LineData()
}
