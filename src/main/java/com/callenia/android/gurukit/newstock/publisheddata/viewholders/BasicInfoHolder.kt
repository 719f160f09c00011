/*
 * Binds a basic-info row by handing its Info payload to the data-binding layout.
 */
package com.callenia.android.gurukit.newstock.publisheddata.viewholders

import android.view.View
import com.callenia.android.gurukit.databinding.ItemPublishedDataBasicInfoBinding
import com.callenia.android.gurunetwork.hkipoapi.model.NewStockPublishedDataModel
import com.callenia.android.guruuicomponent.recyclerview.adapter.GuruViewHolder

class BasicInfoHolder(view: View) : GuruViewHolder(view) {
    private val binding = ItemPublishedDataBasicInfoBinding.bind(view)

    /**
     * A payload that is not Info, including null, sets a null model instead of throwing.
     */
    override fun bind(data: Any?) {
        binding.dataModel = data as? NewStockPublishedDataModel.Info
    }
}
