/*
 * Draws an inline image centred vertically on its text line, with extra horizontal space around
 * it. getSize widens the span's advance by both margins. draw shifts the drawable right by
 * marginStart only, so marginEnd shows as blank space after the image.
 */
package com.callenia.android.guruuicomponent.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * 自定义 ImageSpan，支持居中对齐并可设置左右边距。
 * @param drawable 图片资源
 * @param verticalAlignment 垂直对齐方式
 * @param marginStart 左边距 (px)
 * @param marginEnd 右边距 (px)
 */
class CenterImageSpan(
    drawable: Drawable,
    verticalAlignment: Int,
    private val marginStart: Int = 0,
    private val marginEnd: Int = 0
) : ImageSpan(drawable, verticalAlignment) {

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val drawableBounds = drawable.bounds
        // The midpoint between the ascent and descent lines, minus half the drawable height, gives
        // the top edge. For example, y=100, ascent=-40, descent=10 and bottom=30 give
        // (200+10-40)/2=85, then 85-15=70. The first half uses integer division, so odd sums round
        // down.
        val transY = (y + y + paint.fontMetricsInt.descent + paint.fontMetricsInt.ascent) / 2 - drawableBounds.bottom / 2f
        
        val transX = x + marginStart
        
        canvas.save()
        canvas.translate(transX, transY)
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Both margins are added to the width from ImageSpan, so the text after the span starts
        // past the right margin.
        return marginStart + super.getSize(paint, text, start, end, fm) + marginEnd
    }
}
