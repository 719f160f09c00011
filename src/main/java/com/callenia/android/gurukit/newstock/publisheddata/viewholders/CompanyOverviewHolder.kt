/*
 * Binds a company-overview row by setting its Overview payload on the data-binding layout.
 */
package com.callenia.android.gurukit.newstock.publisheddata.viewholders

import android.view.View
import com.callenia.android.gurukit.databinding.ItemPublishedCompanyOverviewBinding
import com.callenia.android.gurunetwork.hkipoapi.model.NewStockPublishedDataModel
import com.callenia.android.guruuicomponent.recyclerview.adapter.GuruViewHolder

class CompanyOverviewHolder(view: View) : GuruViewHolder(view) {
    private val binding = ItemPublishedCompanyOverviewBinding.bind(view)

    /**
     * A null payload or one of another type becomes a null model through the safe cast.
     */
    override fun bind(data: Any?) {
        binding.dataModel = data as? NewStockPublishedDataModel.Overview
    }
}
