/*
 * Bar renderer that paints a band behind each highlighted x when full-bar highlighting is on, then
 * redraws the bars over it. Each band is one x unit wide and covers the chart's whole y range.
 * When full-bar highlighting is off, highlight preparation and drawing fall back to the library's
 * behaviour. initBuffers and drawData do nothing while the chart has no bar data.
 */
package com.callenia.android.guruuicomponent.charts.renderer

import android.graphics.Canvas
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.roundToInt

class FullBarHighlightBarChartRenderer : BarChartRenderer {

    constructor(chart: BarDataProvider, animator: ChartAnimator, viewPortHandler: ViewPortHandler)
            : super(chart, animator, viewPortHandler)

    var transformer: Transformer? = null

    override fun initBuffers() {
        if (mChart?.barData != null) {
            super.initBuffers()
        }
    }

    override fun drawData(c: Canvas?) {
        if (mChart?.barData != null) {
            super.drawData(c)
        }
    }

    override fun drawHighlighted(c: Canvas, indices: Array<out Highlight>) {
        val chart = mChart ?: return
        if (!chart.isHighlightFullBarEnabled) {
            super.drawHighlighted(c, indices)
            return
        }

        val barData = chart.barData ?: return
        // Only the first data set is used for full-bar highlights, whatever dataSetIndex each
        // highlight carries.
        val set = barData.dataSets?.firstOrNull() ?: return
        indices.forEach { h ->
            val entry = set.getEntryForXValue(h.x, h.y) ?: return@forEach

            val trans = chart.getTransformer(set.axisDependency) ?: return@forEach

            mHighlightPaint.color = set.highLightColor
            mHighlightPaint.alpha = set.highLightAlpha

            // Top and bottom come from the chart's y range, not from the entry, so the band covers
            // the full height.
            val y = chart.yChartMax
            val y2 = chart.yChartMin
            val x = entry.x
            val barWidthHalf = barData.barWidth / 2f
            prepareBarHighlight(x, y, y2, barWidthHalf, trans)

            setHighlightDrawPos(h, mBarRect)

            c.drawRect(mBarRect, mHighlightPaint)
        }

        // Redrawing the data after the bands puts the bars on top of the highlight rectangles.
        drawData(c)
    }

    override fun prepareBarHighlight(x: Float, y1: Float, y2: Float, barWidthHalf: Float, trans: Transformer?) {
        val chart = mChart ?: return
        if (!chart.isHighlightFullBarEnabled) {
            super.prepareBarHighlight(x, y1, y2, barWidthHalf, trans)
            return
        }

        // highlight spans one full x unit centred on the nearest integer x
        val roundedX = x.roundToInt().toFloat()
        val left = roundedX - 0.5f
        val right = roundedX + 0.5f
        val top = y1
        val bottom = y2

        mBarRect.set(left, top, right, bottom)
        if (trans != null) {
            // Converts the rectangle to pixels and scales y by the animator phase, so the band
            // grows with the animation.
            trans.rectToPixelPhase(mBarRect, mAnimator.phaseY)
        }
    }

    override fun setHighlightDrawPos(high: Highlight?, bar: RectF?) {
        high ?: return
        bar ?: return
        // Stores the band's pixel centre x, with y fixed at 0, as the highlight's draw position.
        high.setDraw(bar.centerX(), 0f)
    }
}
