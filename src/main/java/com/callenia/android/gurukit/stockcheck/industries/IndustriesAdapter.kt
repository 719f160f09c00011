/*
 * A list adapter for industry filter items that binds each row through data binding and marks the
 * row equal to selectingItem as selected.
 */
package com.callenia.android.gurukit.stockcheck.industries

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.databinding.ItemIndustryFilterBinding
import com.callenia.android.gurunetwork.checkstock.model.StockIndustryFilterModel

class IndustriesAdapter : BaseQuickAdapter<StockIndustryFilterModel, BaseViewHolder>(R.layout.item_industry_filter) {

    /**
     * Setting this does not refresh rows by itself; it takes effect when rows are next bound.
     */
    var selectingItem: StockIndustryFilterModel? = null

    override fun convert(helper: BaseViewHolder, item: StockIndustryFilterModel?) {
        DataBindingUtil.bind<ItemIndustryFilterBinding>(helper.itemView)?.let {
            it.dataModel = item
            // Uses equals, so a null item is also selected when selectingItem is null.
            it.root.isSelected = item == selectingItem
        }
    }
}
