/*
 * Base view holder for row headers; subclasses supply bind to show one item of type T.
 */
package com.callenia.android.guruuicomponent.sorttable.viewholder

import android.view.View
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder

abstract class RowHeadViewHolder<T>(view: View) : AbstractViewHolder(view) {
    abstract fun bind(item: T)
}
