/*
 * A table view whose row header and column header stay fixed, with columns that can be sorted by
 * tapping their headings. setup builds the inner adapter, which keeps an unsorted copy of the
 * data. The adapter fills the row header and every cell of a row with that same row item. Tapping
 * a sortable heading calls sort, which moves that column to its next sort type and resets every
 * other column to DEFAULT. It then rebuilds the rows from the saved copy in the new order. Row
 * header and cell holders come from factories the caller passes in, and each cell gets the whole
 * row item plus its column index.
 */
package com.callenia.android.guruuicomponent.sorttable.lock.statical

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrencoskun.tableview.adapter.AbstractTableAdapter
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder
import com.callenia.android.guruuicomponent.color.getColorCompat
import com.callenia.android.guruuicomponent.library.R
import com.callenia.android.guruuicomponent.sorttable.lock.GuruTableView
import com.callenia.android.guruuicomponent.sorttable.lock.SortItemView
import com.callenia.android.guruuicomponent.sorttable.model.SortType
import com.callenia.android.guruuicomponent.sorttable.model.TableHead
import com.callenia.android.guruuicomponent.sorttable.viewholder.CellViewHolder
import com.callenia.android.guruuicomponent.sorttable.viewholder.RowHeadViewHolder
import com.callenia.android.guruuicomponent.utils.DisplayUtil

class LockSortTable(
    context: Context, attrs: AttributeSet?
) : GuruTableView(context, attrs) {

    fun <T> setup(
        name: String,
        tableHeads: List<TableHead<T>>,
        leadingViewHolder: (parent: ViewGroup) -> RowHeadViewHolder<T>,
        contentViewHolder: (parent: ViewGroup) -> CellViewHolder<T>,
        data: List<T>
    ) {
        // setTableView links the adapter to this view before setupData pushes items through
        // setAllItems.
        val adapter =
            LockTableAdapter(leadingViewHolder, contentViewHolder, name)
        adapter.setTableView(this)
        adapter.setupData(tableHeads, data)
        this.adapter = adapter
        // The index of each head is its column position, so column i takes tableHeads[i].width.
        tableHeads.forEachIndexed { index, columnHeader ->
            setColumnWidth(index, columnHeader.width)
        }
    }

    internal inner class LockTableAdapter<T> : AbstractTableAdapter<TableHead<T>, T, T> {
        private val rowHeaderName: String?
        private val rowHeadViewHolderCreator: (parent: ViewGroup) -> RowHeadViewHolder<T>
        private val cellViewHolderCreator: (parent: ViewGroup) -> CellViewHolder<T>
        /**
         * Holds the rows in input order. DEFAULT hands back this list, and ASC or DESC always sort
         * from it rather than from an earlier sorted result.
         */
        private var originData: MutableList<T>? = null
        private var sortHeads: List<TableHead<T>>? = null
        var currentSortInfo: TableHead<T>? = null
        var currentSortType: SortType = SortType.DEFAULT

        constructor(
            rowHeadViewHolderCreator: (parent: ViewGroup) -> RowHeadViewHolder<T>,
            cellViewHolderCreator: (parent: ViewGroup) -> CellViewHolder<T>,
            rowHeaderName: String? = null
        ) {
            this.rowHeaderName = rowHeaderName
            this.rowHeadViewHolderCreator = rowHeadViewHolderCreator
            this.cellViewHolderCreator = cellViewHolderCreator
        }

        fun setupData(tableHeads: List<TableHead<T>>, data: List<T>) {
            originData = data.toMutableList()
            this.sortHeads = tableHeads
            // Gives each row one entry per head, all the same item; with 3 heads, row r becomes
            // [r, r, r]. The cell holder then picks what to show by column index.
            val cellItems = data.map { row ->
                tableHeads.map { row }
            }
            setAllItems(tableHeads, data, cellItems)
        }

        /**
         * sortTypeFrom is the type the tapped heading had when it was last bound. A position
         * outside sortHeads returns with nothing changed.
         */
        fun sort(columnPosition: Int, sortTypeFrom: SortType) {
            val columnHeader = sortHeads?.getOrNull(columnPosition) ?: return
            // Cycles DEFAULT -> DESC -> ASC -> DEFAULT
            currentSortType = when (sortTypeFrom) {
                SortType.ASC -> SortType.DEFAULT
                SortType.DEFAULT -> SortType.DESC
                SortType.DESC -> SortType.ASC
            }
            currentSortInfo = columnHeader
            // Only the tapped column keeps a non-DEFAULT type, so at most one heading shows a sort
            // indicator.
            sortHeads?.filter { it != columnHeader }?.forEach { it.sortType = SortType.DEFAULT }
            columnHeader.sortType = currentSortType
            // Rebinding the headings refreshes their indicators and the sort type each click
            // listener captures.
            columnHeaderRecyclerViewAdapter.notifyDataSetChanged()

            val selector = currentSortInfo?.selector
            // With no selector, the heading indicators change but the rows keep their current
            // order.
            if (selector != null) {
                val data = when (currentSortType) {
                    // sortedByDescending and sortedBy return new lists, so originData keeps the
                    // input order for the next DEFAULT.
                    SortType.DESC -> originData?.sortedByDescending(selector)
                    SortType.ASC -> originData?.sortedBy(selector)
                    SortType.DEFAULT -> originData
                }

                // Row headers and cells are rebuilt from the same ordered list, so each row's
                // cells stay with its header.
                setRowHeaderItems(data)
                val cellData =
                    data?.map { row ->
                        sortHeads?.map { row }
                    }
                setCellItems(cellData)
            }

        }

        override fun onCreateColumnHeaderViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): AbstractViewHolder {
            val sortView = SortItemView(parent.context)
            sortView.setPadding(
                0,
                0,
                DisplayUtil.dip2px(if (sortHeads?.let { viewType == it.size - 1 } == true) 20 else 0),
                0
            )
            return ColumnHeaderViewHolder(sortView)
        }

        override fun onBindColumnHeaderViewHolder(
            holder: AbstractViewHolder,
            columnHeaderItemModel: TableHead<T>?,
            columnPosition: Int
        ) {
            columnHeaderItemModel?.let {
                (holder as? LockTableAdapter<T>.ColumnHeaderViewHolder)?.bind(it, columnPosition)
            }
        }

        override fun onBindRowHeaderViewHolder(
            holder: AbstractViewHolder,
            rowHeaderItemModel: T,
            rowPosition: Int
        ) {
            (holder as? RowHeadViewHolder<T>)?.bind(rowHeaderItemModel)
        }

        override fun onCreateRowHeaderViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): AbstractViewHolder {
            return rowHeadViewHolderCreator(parent)
        }

        override fun onCreateCellViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
            return cellViewHolderCreator(parent)
        }

        override fun onBindCellViewHolder(
            holder: AbstractViewHolder,
            cellItemModel: T,
            columnPosition: Int,
            rowPosition: Int
        ) {
            (holder as? CellViewHolder<T>)?.bind(cellItemModel, columnPosition)
        }

        override fun onCreateCornerView(parent: ViewGroup): View {
            // The corner shows rowHeaderName. After layout, post sizes it to the row header list's
            // width and the column header list's height so it fills the corner.
            return TextView(context).apply {
                textSize = 12f
                setTextColor(context.getColorCompat(R.color.text_primary_color))
                text = rowHeaderName
                gravity = Gravity.CENTER_VERTICAL
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
                setPadding(DisplayUtil.dip2px(20), 0, 0, 0)
                post {
                    val params = layoutParams
                    params.width = rowHeaderRecyclerView.width
                    params.height = columnHeaderRecyclerView.height
                    setLayoutParams(params)
                }
                setBackgroundColor(context.getColorCompat(R.color.bg_medium_color))
            }
        }

        /**
         * Each position is its own view type, so the create methods receive the position as
         * viewType. onCreateColumnHeaderViewHolder relies on this to find the last column.
         */
        override fun getCellItemViewType(position: Int): Int {
            return position
        }

        override fun getColumnHeaderItemViewType(position: Int): Int {
            return position
        }

        override fun getRowHeaderItemViewType(position: Int): Int {
            return position
        }

        private inner class ColumnHeaderViewHolder(private val view: SortItemView) :
            AbstractViewHolder(view) {
            /**
             * Snapshot of the head's type at bind time. A click passes it to sort, which works out
             * the next type from it.
             */
            private var sortType: SortType = SortType.DEFAULT

            fun bind(sortHead: TableHead<T>, position: Int) {
                sortType = sortHead.sortType
                view.hasSort = sortHead.hasSort
                view.setText(sortHead.name)
                sortHead.gravity?.let { view.setContainerGravity(it) }
                view.setupIndicator(sortType)
                // Runs after the view is attached, once it has layout params, so the heading fills
                // the header row's height.
                view.post {
                    val params = view.layoutParams
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                    view.layoutParams = params
                }

                // The listener is replaced on each bind and captures this bind's position. hasSort
                // is read at click time, so headings without sorting ignore taps.
                view.setOnClickListener {
                    if (view.hasSort) {
                        sort(position, sortType)
                    }
                }
            }
        }


    }

}
