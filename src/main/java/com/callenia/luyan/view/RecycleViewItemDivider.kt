/*
 * Draws a rule under each row of a list but the last. getItemOffsets reserves height pixels below
 * such a row, and onDraw paints a rectangle of that height into the gap, across the list's width
 * inside its padding. Both read the adapter's item count at the time of the call.
 */
package com.callenia.luyan.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.callenia.luyan.R

/**
 * A line of [heightDp] dp in the colour [colorRes] under every row of a vertical list except the
 * last.
 */
class RecycleViewItemDivider(context: Context, colorRes: Int = R.color.V3C37, heightDp: Float = 0.5f) :
    RecyclerView.ItemDecoration() {

    /**
     * Rounds dp to whole pixels with a floor of 1 px. For example, 0.5 dp at density 3 gives 2 px,
     * and at density 0.75 it gives 0, which is raised to 1.
     */
    private val height: Int = Math.max(1, (heightDp * context.resources.displayMetrics.density + 0.5f).toInt())

    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, colorRes)
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // last is the last index, so the last row gets no gap. A view with no adapter position
        // (-1) also gets none. With no items the range is empty.
        outRect.set(0, 0, 0, if (position in 0 until last) height else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position !in 0 until last) continue
            // The reserved gap starts below the child's bottom margin, so the rule is drawn from
            // there.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + height).toFloat(), paint)
        }
    }
}
