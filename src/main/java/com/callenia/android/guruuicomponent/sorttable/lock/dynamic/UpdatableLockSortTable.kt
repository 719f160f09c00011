/*
 * Shows a table with locked headers whose rows are nullable items. setup builds the inner Adapter,
 * sets each column's width and shows the first data set. After that, updateAllData replaces every
 * row and updateRange patches some rows; both redraw through showRows. Tapping a sortable column
 * header runs sort, which advances that column's order, resets the others, redraws the headers and
 * reports the column and its new order to the listener; the rows themselves are not reordered
 * here. heads and rows are state shared with the Adapter, which reads them on each redraw.
 */
package com.callenia.android.guruuicomponent.sorttable.lock.dynamic

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.callenia.android.guruuicomponent.color.getColorCompat
import com.callenia.android.guruuicomponent.library.R
import com.callenia.android.guruuicomponent.sorttable.lock.GuruTableView
import com.callenia.android.guruuicomponent.sorttable.lock.SortItemView
import com.callenia.android.guruuicomponent.sorttable.model.SortType
import com.callenia.android.guruuicomponent.sorttable.model.TableHead
import com.callenia.android.guruuicomponent.sorttable.viewholder.CellViewHolder
import com.callenia.android.guruuicomponent.sorttable.viewholder.RowHeadViewHolder
import com.evrencoskun.tableview.adapter.AbstractTableAdapter
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder

/**
 * A sort table whose rows are loaded piece by piece: it holds a row for every item, null until
 * its data arrives, and sorting is left to the data's source, which hears of each header tap.
 */
class UpdatableLockSortTable<T>(context: Context) : GuruTableView(context) {
    /**
     * Stays null until a listener is set; sort then updates the headers without reporting
     * anything.
     */
    private var onSortChange: ((columnIndex: Int, sortType: SortType) -> Unit)? = null
    private var heads: List<TableHead<T>> = emptyList()
    private var rows: MutableList<T?> = mutableListOf()
    /**
     * Null before setup, so updates made earlier only change rows and redraw nothing.
     */
    private var tableAdapter: UpdatableLockSortTable<T>.Adapter? = null

    fun setOnSortChangeListener(listener: (columnIndex: Int, sortType: SortType) -> Unit) {
        onSortChange = listener
    }

    fun setup(
        rowHeaderTitle: String,
        columnHeaders: List<TableHead<T>>,
        rowHeaderViewCreate: (parent: ViewGroup) -> RowHeadViewHolder<T>,
        cellViewCreate: (parent: ViewGroup) -> CellViewHolder<T>,
        dataSet: List<T?>,
        cellHeight: Int
    ) {
        heads = columnHeaders
        // The same Adapter is kept in the field for later redraws and installed as the table's
        // adapter.
        tableAdapter = Adapter(rowHeaderTitle, rowHeaderViewCreate, cellViewCreate, cellHeight).also { adapter = it }
        // Widths are set by header index, so the order of columnHeaders is the column order.
        columnHeaders.forEachIndexed { index, head -> setColumnWidth(index, head.width) }
        updateAllData(dataSet)
    }

    /** Replaces every row. */
    fun updateAllData(data: List<T?>) {
        // toMutableList makes a new list, so updateRange writes into this copy and never into the
        // caller's list.
        rows = data.toMutableList()
        tableAdapter?.showRows()
    }

    /** Puts [list] into the rows from [startIndex] on; rows past the end are not added. */
    fun updateRange(list: List<T>, startIndex: Int) {
        // Indices outside the current rows are skipped. With 10 rows, startIndex 8 and 3 items,
        // rows 8 and 9 are written and the third item (index 10) is dropped.
        list.forEachIndexed { offset, item ->
            if (startIndex + offset in rows.indices) rows[startIndex + offset] = item
        }
        // The whole table is redrawn even when only a few rows changed.
        tableAdapter?.showRows()
    }

    /** Cycles the tapped column DEFAULT -> DESC -> ASC -> DEFAULT; the others go back to DEFAULT. */
    private fun sort(column: Int) {
        // A column index with no header is ignored.
        val head = heads.getOrNull(column) ?: return
        val next = when (head.sortType) {
            SortType.DEFAULT -> SortType.DESC
            SortType.DESC -> SortType.ASC
            SortType.ASC -> SortType.DEFAULT
        }
        // Every column is reset before the tapped one is set, so at most one column is ever out of
        // DEFAULT.
        heads.forEach { it.sortType = SortType.DEFAULT }
        head.sortType = next
        // Only the column headers are redrawn; the cells change once the data source sends new
        // rows.
        tableAdapter?.columnHeaderRecyclerViewAdapter?.notifyDataSetChanged()
        onSortChange?.invoke(column, next)
    }

    private inner class Adapter(
        private val rowHeaderTitle: String,
        private val rowHeaderViewCreate: (parent: ViewGroup) -> RowHeadViewHolder<T>,
        private val cellViewCreate: (parent: ViewGroup) -> CellViewHolder<T>,
        private val cellHeight: Int
    ) : AbstractTableAdapter<TableHead<T>, T?, T?>() {
        fun showRows() {
            // Each row item is repeated once per column, so with 3 heads row r becomes [r, r, r].
            // Every cell therefore gets the whole item and picks its value by columnPosition.
            setAllItems(heads, rows, rows.map { row -> heads.map { row } })
        }

        override fun onCreateColumnHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder =
            object : AbstractViewHolder(SortItemView(parent.context)) {}

        override fun onBindColumnHeaderViewHolder(holder: AbstractViewHolder, columnHeaderItemModel: TableHead<T>?, columnPosition: Int) {
            val head = columnHeaderItemModel ?: return
            (holder.itemView as SortItemView).apply {
                hasSort = head.hasSort
                setText(head.name)
                head.gravity?.let { setContainerGravity(it) }
                setupIndicator(head.sortType)
                // The listener is set again on every bind so it captures the current position;
                // taps on headers without sorting do nothing.
                setOnClickListener { if (head.hasSort) sort(columnPosition) }
            }
        }

        override fun onCreateRowHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder =
            rowHeaderViewCreate(parent).sized()

        /**
         * A row whose data has not arrived is null; the unchecked cast lets that null reach bind
         * even though it is typed T.
         */
        @Suppress("UNCHECKED_CAST")
        override fun onBindRowHeaderViewHolder(holder: AbstractViewHolder, rowHeaderItemModel: T?, rowPosition: Int) {
            (holder as RowHeadViewHolder<T>).bind(rowHeaderItemModel as T)
        }

        override fun onCreateCellViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder =
            cellViewCreate(parent).sized()

        /**
         * As with row headers, cells of rows that are not loaded yet are bound with null.
         */
        @Suppress("UNCHECKED_CAST")
        override fun onBindCellViewHolder(holder: AbstractViewHolder, cellItemModel: T?, columnPosition: Int, rowPosition: Int) {
            (holder as CellViewHolder<T>).bind(cellItemModel as T, columnPosition)
        }

        /**
         * The top-left corner shows the row header title in the same 12sp colour as the column
         * headers.
         */
        override fun onCreateCornerView(parent: ViewGroup): View = TextView(parent.context).apply {
            text = rowHeaderTitle
            textSize = 12f
            setTextColor(context.getColorCompat(R.color.text_primary_color))
            setBackgroundColor(context.getColorCompat(R.color.bg_medium_color))
        }

        private fun <H : AbstractViewHolder> H.sized(): H = apply {
            // Existing layout params are kept but their height is forced to cellHeight, so row
            // headers and cells line up. When there are no params, new ones use WRAP_CONTENT
            // width.
            itemView.layoutParams = (itemView.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, cellHeight))
                .also { it.height = cellHeight }
        }
    }
}
