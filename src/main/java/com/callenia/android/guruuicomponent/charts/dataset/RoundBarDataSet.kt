/*
 * Bar data set that carries rounding options: a flag that is off by default and a corner radius.
 */
package com.callenia.android.guruuicomponent.charts.dataset

import com.callenia.android.guruuicomponent.utils.DisplayUtil
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry

/**
 * 圆角矩形bar
 */
open class RoundBarDataSet : BarDataSet {

    var isRoundRect = false

    /**
     * Defaults to the DisplayUtil.dip2px result for 2, computed once for each instance when it is
     * constructed.
     */
    var roundRadius: Float = DisplayUtil.dip2px(2f)

    constructor(yVals: List<BarEntry>?, label: String?) : super(yVals, label)

}
