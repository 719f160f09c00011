/*
 * Lists indicator hint labels in an adapter derived from FooterBaseAdapter. Each
 * IndicatorPopupBean is passed to the item_indicator_label layout as its dataModel through data
 * binding.
 */
package com.callenia.android.gurukit.stockdetail.indicatorsetting.adapter

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.adapter.FooterBaseAdapter
import com.callenia.android.gurukit.databinding.ItemIndicatorLabelBinding
import com.callenia.android.gurukit.stockdetail.indicatorsetting.bean.IndicatorPopupBean

/**
 * 指标提示adapter
 */
class IndicatorPopupAdapter : FooterBaseAdapter<IndicatorPopupBean>(R.layout.item_indicator_label) {

    override fun convert(helper: BaseViewHolder, item: IndicatorPopupBean?) {
        // A null item leaves the row's view as it was.
        if (item == null) return
        val dataBind = DataBindingUtil.bind<ItemIndicatorLabelBinding>(helper.itemView)
        dataBind?.setDataModel(item)
    }

}
