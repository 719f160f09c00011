/*
 * Extends the MPAndroidChart combined chart so callers can plug in their own candle, bar and line
 * renderers, and uses GuruYAxis with GuruYAxisRenderer on both sides. Each renderer property
 * stores its value and pushes it into the CombinedChartRenderer when there is one. setData applies
 * them again, because the base setData rebuilds the sub-renderers. The chart also passes its size
 * to a KLineMarkerView marker and stops parents from intercepting drags.
 */
package com.callenia.android.guruuicomponent.charts.charts

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.callenia.android.baseextensions.convenience.safeCast
import com.callenia.android.guruuicomponent.charts.components.GuruYAxis
import com.callenia.android.guruuicomponent.charts.components.KLineHighlighter
import com.callenia.android.guruuicomponent.charts.components.KLineMarkerView
import com.callenia.android.guruuicomponent.charts.renderer.GuruBarChartRenderer
import com.callenia.android.guruuicomponent.charts.renderer.GuruLineChartRenderer
import com.callenia.android.guruuicomponent.charts.renderer.GuruYAxisRenderer
import com.callenia.android.guruuicomponent.charts.renderer.barChartRenderer
import com.callenia.android.guruuicomponent.charts.renderer.lineChartRenderer
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.renderer.CandleStickChartRenderer
import com.github.mikephil.charting.renderer.CombinedChartRenderer
import com.github.mikephil.charting.renderer.DataRenderer
import com.github.mikephil.charting.renderer.LineChartRenderer

open class GuruCombinedChart : CombinedChart {
    /**
     * Swaps the candle renderer in place inside the combined renderer's list. The first
     * CandleStickChartRenderer is replaced, or removed when null is set, and a non-null value is
     * appended if the list has none. Without a CombinedChartRenderer the value is only stored
     * until setData.
     */
    var candleRenderer: CandleStickChartRenderer? = null
        set(value) {
            field = value
            val combineChartRenderer = combineChartRenderer
            if (combineChartRenderer != null) {
                val renders: MutableList<DataRenderer> = combineChartRenderer.subRenderers
                val index: Int = renders.indexOfFirst { it is CandleStickChartRenderer }
                if (index != -1) { // 存在
                    if (value != null) {
                        renders[index] = value
                    } else {
                        renders.removeAt(index)
                    }
                } else {
                    if (value != null) {
                        renders += value
                    }
                }
                value?.initBuffers()
            }
        }

    /**
     * setData also uses the stored value; if it is left null, setData falls back to a
     * GuruBarChartRenderer whenever the data has bars.
     */
    var barRenderer: BarChartRenderer? = null
        set(value: BarChartRenderer?) {
            field = value
            val combineChartRenderer = combineChartRenderer
            if (combineChartRenderer != null) {
                combineChartRenderer.barChartRenderer = barRenderer
            }
        }

    /**
     * Works like barRenderer, with GuruLineChartRenderer as the fallback for line data.
     */
    var lineRenderer: LineChartRenderer? = null
        set(value: LineChartRenderer?) {
            field = value
            val combineChartRenderer = combineChartRenderer
            if (combineChartRenderer != null) {
                combineChartRenderer.lineChartRenderer = lineRenderer
            }
        }

    /*
     * 强制让 highlight 跟随触摸而改变
     */
    var highlightFollowTouch = false

    /**
     * Kept typed as GuruYAxis and installed as the left axis in the constructor; the right axis is
     * exposed only through the base axis type.
     */
    val guruAxisLeft = GuruYAxis(YAxis.AxisDependency.LEFT)

    val combineChartRenderer: CombinedChartRenderer? get() = renderer as? CombinedChartRenderer

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Runs after the base constructor has built the default axes, so those fields are overwritten
     * with GuruYAxis instances and matching renderers that share the same view port and
     * transformers.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        mAxisLeft = guruAxisLeft
        mAxisRendererLeft = GuruYAxisRenderer(mViewPortHandler, guruAxisLeft, mLeftAxisTransformer)

        mAxisRight = GuruYAxis(YAxis.AxisDependency.RIGHT)
        mAxisRendererRight = GuruYAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer)
    }

    override fun setData(data: CombinedData?) {
        // The base call recreates the sub-renderers and installs its own highlighter, so every
        // custom renderer and KLineHighlighter must be applied after it.
        super.setData(data)
        if (data?.barData != null && combineChartRenderer != null) {
            combineChartRenderer?.barChartRenderer = barRenderer ?: GuruBarChartRenderer(this, mAnimator, viewPortHandler)
        }

        if (data?.lineData != null && combineChartRenderer != null) {
            combineChartRenderer?.lineChartRenderer = lineRenderer ?: GuruLineChartRenderer(context, this, mAnimator, viewPortHandler)
        }

        // Candle data keeps the library's stock renderer unless candleRenderer is set.
        if (data?.candleData != null && candleRenderer != null) {
            val renders = combineChartRenderer?.subRenderers
            if (renders != null) {
                val handle = candleRenderer
                val index: Int = renders.indexOfFirst { it is CandleStickChartRenderer }
                if (index != -1) { // 存在
                    if (handle != null) {
                        renders[index] = handle
                    } else {
                        renders.removeAt(index)
                    }
                } else {
                    if (handle != null) {
                        renders += handle
                    }
                }
                handle?.initBuffers()
            }
        }

        // highlightFollowTouch is read only here, so it must be set before setData to take effect.
        if (highlightFollowTouch) {
            setHighlighter(KLineHighlighter(this, this))
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateMarkerSize(w, h)
    }

    override fun setMarker(marker: IMarker?) {
        super.setMarker(marker)
    }

    fun setXAxis(xAxis: XAxis) {
        mXAxis = xAxis
    }

    /**
     * Does nothing unless the marker is a KLineMarkerView.
     */
    private fun updateMarkerSize(w: Int, h: Int) {
        marker?.safeCast<KLineMarkerView>()?.setViewHeight(h)
        marker?.safeCast<KLineMarkerView>()?.setViewWidth(w)
    }

    /**
     * A parent can still intercept the down event, but once a move reaches this chart the parent
     * stops intercepting for the rest of that gesture.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_MOVE) {
            parent.requestDisallowInterceptTouchEvent(true) // 滑动时阻止父布局拦截事件
        }
        return super.dispatchTouchEvent(ev)
    }
}
