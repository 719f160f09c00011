package com.callenia.android.guruuicomponent.recyclerview.divider

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spacing of a horizontal list: [space] pixels between items and [edge] pixels at both ends. */
class HorizonDivider(private val space: Int, private val edge: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.left = if (position == 0) edge else space
        outRect.right = if (position == last) edge else 0
    }
}
