package com.callenia.android.guruuicomponent.charts.listener

import android.graphics.Matrix
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.charts.BarLineChartBase

/**
 * Touch listener of the K-line charts: while a finger is down past [dragTriggerDistance] pixels,
 * the chart's touch matrix follows it sideways; lifting the finger ends the drag.
 */
class HighlightBarLineTouchListener(
    private val chart: BarLineChartBase<*>,
    private val touchMatrix: Matrix,
    private val dragTriggerDistance: Float
) : View.OnTouchListener {
    private var lastX = 0f
    private var dragging = false

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - lastX
                if (dragging || kotlin.math.abs(dx) > dragTriggerDistance) {
                    dragging = true
                    touchMatrix.postTranslate(dx, 0f)
                    chart.viewPortHandler.refresh(touchMatrix, chart, true)
                    lastX = event.x
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return true
    }
}
