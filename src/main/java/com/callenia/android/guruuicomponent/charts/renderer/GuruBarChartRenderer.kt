/*
 * Bar renderer that marks each highlighted entry with a vertical line across the full content
 * height, dashed when an effect is given. Each highlight resolves its own data set and entry. The
 * entry's rounded x and animated y are converted to pixels, stored as the highlight's draw
 * position, and used to place the line. Buffer setup and data drawing are skipped while the chart
 * has no bar data.
 */
package com.callenia.android.guruuicomponent.charts.renderer

import android.graphics.Canvas
import android.graphics.DashPathEffect
import com.callenia.android.guruuicomponent.utils.DisplayUtil
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.round

class GuruBarChartRenderer(
        chart: BarDataProvider,
        animator: ChartAnimator,
        viewPortHandler: ViewPortHandler,
        private val dashPathEffect: DashPathEffect? = null
) : BarChartRenderer(chart, animator, viewPortHandler) {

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

    override fun drawHighlighted(c: Canvas?, indices: Array<out Highlight>) {
        val barData = mChart?.barData ?: return

        for (high in indices) {
            val set = barData.getDataSetByIndex(high.dataSetIndex)
            if (set == null || !set.isHighlightEnabled) {
                continue
            }

            val e = set.getEntryForXValue(high.x, high.y)

            // Skips entries outside the x bounds last computed for drawing.
            if (!isInBoundsX(e, set)) {
                continue
            }

            val trans = mChart.getTransformer(set.axisDependency)
            // round snaps x to the nearest whole value, so an entry at x 3.6 is marked at 4. y is
            // scaled by phaseY so the anchor follows the animation.
            val pixelsStart = trans.getPixelForValues(round(e.x), e.y * mAnimator.phaseY)
            val x = pixelsStart.x.toFloat()
            val y = pixelsStart.y.toFloat()
            high.setDraw(x, y)
            drawHighlightLines(c, x, y, set)

        }
    }

    private fun drawHighlightLines(c: Canvas?, x: Float, y: Float, set: IBarDataSet) {
        val canvas = c ?: return
        // set color and stroke-width
        mHighlightPaint.color = set.highLightColor
        // Stroke width is set on every draw and overwrites whatever width the shared highlight
        // paint had.
        mHighlightPaint.strokeWidth = DisplayUtil.dip2px(1f)

        // With no effect given, the paint keeps whatever path effect it already has.
        if(dashPathEffect != null) {
           mHighlightPaint.pathEffect = dashPathEffect
        }

        // The line runs from contentTop to contentBottom and ignores y, so only x positions it.
        canvas.drawLine(
                x, mViewPortHandler.contentTop(),
                x, mViewPortHandler.contentBottom(),
                mHighlightPaint)
    }
}
