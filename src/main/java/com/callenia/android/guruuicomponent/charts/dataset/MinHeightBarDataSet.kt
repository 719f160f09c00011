/*
 * Extends the rounded-bar data set with a nullable minimum height, which stays null until a caller
 * sets it.
 */
package com.callenia.android.guruuicomponent.charts.dataset

import com.github.mikephil.charting.data.BarEntry

/**
 * 最小柱形高度
 */
open class MinHeightBarDataSet: RoundBarDataSet {

    var minBarHeight: Float? = null

    constructor(yVals: List<BarEntry>?, label: String?) : super(yVals, label)

}
