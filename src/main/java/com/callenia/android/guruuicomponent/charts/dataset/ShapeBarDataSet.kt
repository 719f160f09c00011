/*
 * Bar data set that holds an optional list of Paint styles, such as FILL or STROKE, for its bars.
 */
package com.callenia.android.guruuicomponent.charts.dataset

import android.graphics.Paint
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry

/**
 * bar 填充样式
 */
class ShapeBarDataSet : BarDataSet {
    /**
     * Null by default, and nothing in this class links entries to styles.
     */
    var styles: List<Paint.Style>? = null
    constructor(yVals: MutableList<BarEntry>?, label: String?) : super(yVals, label)
}
