/*
 * Shows indicator rows as (type, label) pairs in a list the user can drag to reorder, and hides
 * each row's drag handle when there is only one row. A drag move reorders the backing list through
 * adjacent swaps. The new order is then written, as lowercase enum names, into the primary or
 * secondary K-line section of the shared IndicatorConfigHelper config. Only after that is the
 * RecyclerView told that the row moved.
 */
package com.callenia.android.gurukit.stockdetail.indicatorsetting.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.databinding.ItemIndicatorSettingsBinding
import com.callenia.android.gurukit.stockdetail.indicatorsetting.IndicatorSettingsActivity
import com.callenia.android.gurukit.stockdetail.indicatorsetting.helper.IndicatorConfigHelper
import com.callenia.android.gurunetwork.webapi.model.StockIndicatorType
import java.util.Collections

/**
 * 可拖动adapter
 */
class IndicatorDragAdapter(val charType: IndicatorSettingsActivity.ChartIndicatorType) : BaseItemDraggableAdapter<Pair<StockIndicatorType, String>, BaseViewHolder>(R.layout.item_indicator_settings, null) {
    init {
        // Stable ids let RecyclerView follow each row by its indicator type while rows move,
        // rather than by position.
        setHasStableIds(true)
    }

    override fun convert(helper: BaseViewHolder, item: Pair<StockIndicatorType, String>?) {
        if (item == null) return
        val dataBind = DataBindingUtil.bind<ItemIndicatorSettingsBinding>(helper.itemView)
        dataBind?.run {
            this.name = item.second
            // With a single row there is nothing to reorder, so the order handle is hidden but
            // still takes up its space.
            ivOrder.visibility = if (itemCount == 1) View.INVISIBLE else View.VISIBLE
        }
        // Registers tv_setting so that its taps reach the adapter's child click listener.
        helper.addOnClickListener(R.id.tv_setting)
    }

    override fun getItemId(position: Int): Long {
        // The id is the ordinal of the indicator type, or -1 when the position has no item.
        return getItem(position)?.first?.ordinal?.toLong() ?: -1L
    }

    /**
     * Swapping neighbours one step at a time shifts the moved item into place. For example, moving
     * from 1 to 3 in [A,B,C,D] swaps (1,2) and then (2,3), giving [A,C,D,B]. Equal positions swap
     * nothing but still save and notify.
     */
    fun itemMove(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) { // 正向交换
            for (i in fromPosition until toPosition) {
                Collections.swap(data, i, i + 1)
            }
        } else if (fromPosition > toPosition) { // 反向交换
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(data, i, i - 1)
            }
        }
        saveOrder()
        notifyItemMoved(fromPosition, toPosition)
    }

    private fun saveOrder() {
        // The config is read, changed in place and assigned back, so the change goes through the
        // helper's setter. Chart types other than the two K-line ones are reassigned unchanged. A
        // null config makes no change and is assigned back as null.
        val stockIndicatorDetailConfigModel = IndicatorConfigHelper.indicatorConfig
        when (charType) {
            IndicatorSettingsActivity.ChartIndicatorType.K_LINE_PRIMARY -> {
                stockIndicatorDetailConfigModel?.kLinePrimaryCharts?.run {
                    order = data.map {
                        it.first.name.lowercase()
                    }
                }
            }
            IndicatorSettingsActivity.ChartIndicatorType.K_LINE_SECOND -> {
                stockIndicatorDetailConfigModel?.kLineSecondaryCharts?.run {
                    order = data.map {
                        it.first.name.lowercase()
                    }
                }
            }
            else -> {}
        }
        IndicatorConfigHelper.indicatorConfig = stockIndicatorDetailConfigModel
    }
}
