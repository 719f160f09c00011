/*
 * Shows the highlighted entry's y value in a marker pinned to the chart's left edge. The host has
 * to call setViewWidth and setViewHeight before the marker is shown, because refreshContent
 * measures against those sizes and draw clamps the marker inside viewHeight.
 */
package com.callenia.android.guruuicomponent.charts.components

import android.content.Context
import android.graphics.Canvas
import com.callenia.android.guruuicomponent.library.R
import com.callenia.android.guruuicomponent.library.databinding.LayoutKlineMarkerBinding
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

/**
 * Marker over the whole K-line chart: the highlighted value in a label at the left edge, at the
 * height of the touch. The chart gives it its size.
 */
class KLineMarkerView(context: Context) : MarkerView(context, R.layout.layout_kline_marker), IMarker {
    interface LabelFormatProvider {
        fun format(value: Float): String
    }

    /**
     * Binds the layout that MarkerView inflated, which is its first child view.
     */
    private val binding = LayoutKlineMarkerBinding.bind(getChildAt(0))
    private var leftLabelFormat: LabelFormatProvider? = null
    private var viewWidth = 0
    private var viewHeight = 0

    fun setLeftLabelFormat(format: LabelFormatProvider) {
        leftLabelFormat = format
    }

    fun setViewWidth(width: Int) {
        viewWidth = width
    }

    fun setViewHeight(height: Int) {
        viewHeight = height
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // A null entry returns early, so the previous label and size are kept.
        val y = e?.y ?: return
        // Without a format provider the label is Float.toString, so 12.5 shows as "12.5".
        binding.leftLabel = leftLabelFormat?.format(y) ?: y.toString()
        // Applies the new label now, so the measure below sees the new text.
        binding.executePendingBindings()
        // The width is forced to viewWidth and the height capped at viewHeight; both are 0 until
        // their setters run.
        measure(MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.AT_MOST))
        layout(0, 0, measuredWidth, measuredHeight)
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        // Centres the marker on the touch, then clamps it: with viewHeight 400 and height 40, posY
        // 10 gives -10 and is clamped to 0, and posY 395 gives 375 and is clamped to 360.
        super.draw(canvas, 0f, (posY - height / 2f).coerceIn(0f, (viewHeight - height).toFloat().coerceAtLeast(0f)))
    }
}
