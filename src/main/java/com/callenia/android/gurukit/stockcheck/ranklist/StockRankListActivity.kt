/*
 * Shows a ranked list of stocks in a sortable table whose row headers stay fixed, filled page by
 * page by a data looper and filtered by industry. onCreate builds the four-column table first,
 * then binds the looper to it, then asks the view model for industries. Each page the looper
 * delivers either rebuilds the table at the server's row count or overwrites rows in place. A
 * header sort change is mapped to a sort property and passed to the looper. An industry chosen in
 * the picker comes back through onActivityResult into viewModel.selectingIndustry, whose observer
 * resets the table and switches the looper's industry.
 */
package com.callenia.android.gurukit.stockcheck.ranklist

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.callenia.android.baseextensions.extensions.postIfChanged
import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.databinding.ActivityStockRankListBinding
import com.callenia.android.gurukit.stockcheck.industries.IndustryPickerActivity
import com.callenia.android.gurukit.stockcheck.stockCheckRouter
import com.callenia.android.gurukit.utils.router.GuruRouter
import com.callenia.android.gurukit.utils.windowdatalooper.StockRankListLooper
import com.callenia.android.gurunetwork.checkstock.model.StockIndustryFilterModel
import com.callenia.android.gurunetwork.genericmodel.GuruStock
import com.callenia.android.gurunetwork.webapi.model.StockSortProperty
import com.callenia.android.guruuicomponent.color.preferredChangeColor
import com.callenia.android.guruuicomponent.sorttable.lock.dynamic.UpdatableLockSortTable
import com.callenia.android.guruuicomponent.sorttable.model.TableHead
import com.callenia.android.guruuicomponent.sorttable.viewholder.CellViewHolder
import com.callenia.android.guruuicomponent.sorttable.viewholder.RowHeadViewHolder
import com.callenia.android.guruuicomponent.textview.FontManager
import com.callenia.android.guruuicomponent.textview.setNetChangeValue
import com.callenia.android.guruuicomponent.textview.setStockScore
import com.callenia.android.guruuicomponent.utils.DisplayUtil
import com.callenia.android.guruuicomponent.view.stocknameblock.StockNameBlock

class StockRankListActivity : AppCompatActivity() {

    private val binding by lazy { ActivityStockRankListBinding.inflate(layoutInflater) }
    private val viewModel: StockRankListViewModel by viewModels()
    private val looper by lazy { StockRankListLooper(this) }

    /**
     * Created lazily with this activity as context; setupTable adds it to llRoot, and setupLooper
     * binds the looper to this same instance.
     */
    private val lockSortTable by lazy { UpdatableLockSortTable<GuruStock>(this) }

    /**
     * setupTable must run before setupLooper, because the looper callback reads the table's
     * row-header adapter to compare row counts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Exposes the activity to the layout's binding expressions.
        binding.handler = this
        binding.toolBar.setTitle(getString(R.string.stock_check_synthesize_score_rank))
        setupTable()
        setupLooper()
        viewModel.getIndustries()
    }

    private fun setupTable() {
        // A size of 0 with weight 1 makes the table take the space left over along llRoot's
        // orientation.
        binding.llRoot.addView(lockSortTable, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            0,
            1f
        ))
        // Column order is 0 net change, 1 total score, 2 rank, 3 industry; the value array in the
        // cell binder and the sort mapping below use the same indexes.
        val heads = listOf<TableHead<GuruStock>>(
            TableHead<GuruStock>(
                getString(R.string.stock_connect_sheets_change),
                DisplayUtil.dip2px(85)
            ).apply { selector = { it.netChange } },
            TableHead(
                getString(R.string.stock_check_synthesize_score),
                DisplayUtil.dip2px(65)
            ),
            TableHead<GuruStock>(getString(R.string.rank), DisplayUtil.dip2px(55), hasSort = true).apply {
                // The Int rank is widened to Double for the selector; a null rank stays null.
                selector = { it.scoreRank?.toDouble() }
            },
            TableHead(
                getString(R.string.stock_check_shenwan_industry),
                DisplayUtil.dip2px(110)
            )
        )
        lockSortTable.rowHeaderWidth = DisplayUtil.dip2px(120)
        // The initial data set has zero rows, so the first page with a positive count always takes
        // the rebuild path in the looper callback.
        lockSortTable.setup(
            rowHeaderTitle = getString(R.string.code_name),
            columnHeaders = heads,
            rowHeaderViewCreate = { parent ->
                val rowView = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_rank_list_stock_name_block, parent, false)
                object : RowHeadViewHolder<GuruStock>(rowView) {
                    // Fills the name block from the stock and routes to its stock-check page when
                    // the row header is tapped.
                    override fun bind(data: GuruStock) {
                        val nameBlock = rowView.findViewById<StockNameBlock>(R.id.name_block)
                        nameBlock.setStockName(data?.name)
                        nameBlock.setStockCode(data?.code)
                        nameBlock.setStockMarket(data?.market?.name)
                        rowView.setOnClickListener {
                            GuruRouter.route(this@StockRankListActivity, data?.stockCheckRouter())
                        }
                    }
                }
            },
            cellViewCreate = { parent ->
                val cellView = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_stock_data_text, parent, false)
                object : CellViewHolder<GuruStock>(cellView) {
                    override fun bind(data: GuruStock, position: Int) {
                        val cellText = cellView.findViewById<TextView>(R.id.tv_content)
                        // The position picks one of four values, so it must lie in 0..3; for
                        // example position 2 yields scoreRank.
                        val value = arrayOf<Any?>(
                            data?.netChange,
                            data?.totalScore,
                            data?.scoreRank,
                            data?.industryName
                        )[position]
                        when (position) {
                            // Safe casts turn a value of an unexpected type into null before it
                            // reaches the formatter.
                            0 -> cellText.setNetChangeValue(value as? Double)
                            1 -> cellText.setStockScore(value as? Double)
                            2 -> cellText.setCheckRank(value as? Int)
                            // A null industry name shows as empty text.
                            3 -> cellText.text = value as? String ?: ""
                        }
                        when (position) {
                            0 -> cellText.preferredChangeColor(value as? Double)
                            1 -> cellText.setTextColor(ContextCompat.getColor(cellText.context, R.color.text_title_color))
                            2 -> cellText.setTextColor(ContextCompat.getColor(cellText.context, R.color.text_secondary_color))
                            3 -> cellText.setTextColor(ContextCompat.getColor(cellText.context, R.color.text_title_color))
                        }
                        // The industry column uses the default typeface at 12, wrapping to two
                        // lines; the numeric columns use the number font at 15 on one line, all
                        // ending in an ellipsis.
                        cellText.typeface =
                            if (position == 3) Typeface.DEFAULT else FontManager.Font.NUMBER.typeface()
                        cellText.textSize = if (position == 3) 12f else 15f
                        cellText.setLines(if (position == 3) 2 else 1)
                        cellText.ellipsize = TextUtils.TruncateAt.END
                        // The industry cell gets 35dp left and 20dp right padding; the other cells
                        // get 10dp left and none right.
                        itemView.setPadding(
                            DisplayUtil.dip2px(if (position == 3) 35 else 10), 0,
                            DisplayUtil.dip2px(if (position == 3) 20 else 0), 0
                        )
                        cellView.setOnClickListener {
                            GuruRouter.route(this@StockRankListActivity, data?.stockCheckRouter())
                        }
                    }
                }
            },
            dataSet = generateWholeDataSet(0),
            cellHeight = DisplayUtil.dip2px(56)
        )
        // Only column 0 and column 2 map to a sort property; columns 1 and 3 give null, so nothing
        // is sent to the looper.
        lockSortTable.setOnSortChangeListener { columnIndex, sortType ->
            val property = when (columnIndex) {
                0 -> StockSortProperty.NET_CHANGE
                2 -> StockSortProperty.SCORE
                else -> null
            }
            property?.apply { looper.sort(this, sortType) }
        }
    }

    private fun setupLooper() {
        // pair.first is the page's start index and pair.second holds the page list and total
        // count.
        looper.bind(lockSortTable) { pair ->
            if (pair == null) return@bind
            // Returns without changing the table when the pair, the adapter, the list or a
            // positive count is missing, so the rows already shown stay.
            val rowCount = lockSortTable.rowHeaderRecyclerView.adapter?.itemCount ?: return@bind
            val list = pair.second?.list ?: return@bind
            val total = pair.second?.count?.takeIf { it > 0 } ?: return@bind
            val startIndex = pair.first
            // When the server count differs from the current row count, the table is rebuilt at
            // the new size with only this page filled. Otherwise the page is written in place
            // starting at startIndex.
            if (total != rowCount) {
                // For example, total 50 with startIndex 20 and 20 stocks fills rows 20 to 39 and
                // leaves the other 30 rows null.
                lockSortTable.updateAllData(generateWholeDataSet(total, startIndex, list))
            } else {
                lockSortTable.updateRange(list, startIndex)
            }
        }
        // Jumps back to the top and clears the display range before switching, so the rows shown
        // first belong to the new industry; a null selection passes a null code.
        viewModel.selectingIndustry.observe(this) {
            lockSortTable.scrollToRowPosition(0)
            lockSortTable.displayStartIndex = null
            lockSortTable.displayEndIndex = null
            looper.switchIndustry(it?.secondIndustryCode)
        }
    }

    // Builds totalSize rows, placing defaultData at startIndex and leaving the other rows null
    private fun generateWholeDataSet(totalSize: Int, startIndex: Int = 0, defaultData: List<GuruStock>? = null): List<GuruStock?> {
        // For totalSize 5, startIndex 2 and data [a, b] the result is [null, null, a, b, null];
        // indexes before startIndex are negative and getOrNull gives null for them.
        return MutableList(totalSize) { defaultData?.getOrNull(it - startIndex) }
    }

    companion object {
        /**
         * Request code matched in onActivityResult to recognise the industry picker's result.
         */
        private const val REQUEST_INDUSTRY_CODE = 100
    }

    fun gotoSelectIndustry() {
        // Passes the current selection so the picker receives it in its call intent.
        startActivityForResult(
            IndustryPickerActivity.getCallIntent(this, viewModel.selectingIndustry.value),
            REQUEST_INDUSTRY_CODE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK answer to this request changes the selection; any other result leaves
        // the current industry.
        if (requestCode == REQUEST_INDUSTRY_CODE && resultCode == Activity.RESULT_OK) {
            // The result is read from the "industry" extra; a missing extra or null intent gives
            // null.
            viewModel.selectingIndustry.postIfChanged(
                data?.getParcelableExtra<StockIndustryFilterModel>("industry")
            )
        }
    }
}
