/*
 * Bar data set that adds an optional maximum bar width to the minimum-height settings it inherits.
 */
package com.callenia.android.guruuicomponent.charts.dataset

import com.github.mikephil.charting.data.BarEntry

class FixedWidthBarDataSet : MinHeightBarDataSet {

    var maxBarWidth: Float? = null

    constructor(yVals: List<BarEntry>?, label: String?) : super(yVals, label)

}
