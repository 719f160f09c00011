package com.callenia.android.guruuicomponent.sorttable.viewholder

import android.view.View
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder

abstract class CellViewHolder<T>(view: View) : AbstractViewHolder(view) {
    /**
     * Fills the cell from its row's item; [columnPosition] tells which value of the row to show.
     */
    abstract fun bind(item: T, columnPosition: Int)
}
