/*
 * Binds a new stock's hidden trading info entries to data-bound rows through FooterBaseAdapter's
 * convert hook.
 */
package com.callenia.android.gurukit.newstock.detail

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.adapter.FooterBaseAdapter
import com.callenia.android.gurukit.databinding.ItemHiddenTradingInfoBinding
import com.callenia.android.gurunetwork.webapi.model.NewStockDetail

class HiddenInfoAdapter : FooterBaseAdapter<NewStockDetail.HiddenInfo>(R.layout.item_hidden_trading_info) {
    override fun convert(helper: BaseViewHolder, item: NewStockDetail.HiddenInfo?) {
        // Null entries are skipped, and this@run passes the item itself rather than the binding as
        // dataModel.
        item?.run {
            DataBindingUtil.bind<ItemHiddenTradingInfoBinding>(helper.itemView)?.apply {
                dataModel = this@run
            }
        }
    }
}
