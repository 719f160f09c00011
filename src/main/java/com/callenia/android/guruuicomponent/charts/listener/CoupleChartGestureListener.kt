/*
 * Copies one chart's pan and zoom onto other charts. Each gesture callback from the source chart
 * calls syncCharts: gesture start and end, single and double tap, long press, fling, scale and
 * translate. syncCharts copies the source's touch matrix into each visible destination chart and
 * refreshes that chart's viewport. The listener keeps no state of its own; all shared state lives
 * in the charts' viewport handlers.
 */
package com.callenia.android.guruuicomponent.charts.listener

import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener

/**
 * 联动
 */
open class CoupleChartGestureListener(
        val sourceChart: Chart<*>,
        val destinationCharts: List<Chart<*>>
) : OnChartGestureListener {

    override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
        syncCharts()
    }

    override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
        syncCharts()
    }

    override fun onChartLongPressed(me: MotionEvent?) {
        syncCharts()
    }

    override fun onChartDoubleTapped(me: MotionEvent?) {
        syncCharts()
    }

    override fun onChartSingleTapped(me: MotionEvent?) {
        syncCharts()
    }

    override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {
        syncCharts()
    }

    override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
        syncCharts()
    }

    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
        syncCharts()
    }

    /**
     * 同步图表
     */
    fun syncCharts() {
        val sourceMatrix = sourceChart.viewPortHandler.matrixTouch
        val matrixValues = FloatArray(9).also {
            sourceMatrix.getValues(it)
        }
        destinationCharts.forEach { dest ->
            if (dest.visibility == View.VISIBLE) {
                val destMatrix = dest.viewPortHandler.matrixTouch
                val destMatrixValues = FloatArray(9).also {
                    destMatrix.getValues(it)
                }
                // All nine values are copied, so the destination values read just above are fully
                // overwritten and the destination ends with exactly the source's scale and
                // translation.
                System.arraycopy(matrixValues, 0, destMatrixValues, 0, matrixValues.size)
                destMatrix.setValues(destMatrixValues)
                // Passing true applies the new matrix to the destination's viewport and
                // invalidates that chart so it redraws.
                dest.viewPortHandler.refresh(destMatrix, dest, true)
            }
        }
    }

}
