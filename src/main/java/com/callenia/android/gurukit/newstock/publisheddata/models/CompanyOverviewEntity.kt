/*
 * Wraps an Overview model as a list row that CompanyOverviewHolder binds through the
 * company-overview layout.
 */
package com.callenia.android.gurukit.newstock.publisheddata.models

import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.newstock.publisheddata.viewholders.CompanyOverviewHolder
import com.callenia.android.gurunetwork.hkipoapi.model.NewStockPublishedDataModel
import com.callenia.android.guruuicomponent.recyclerview.adapter.multiitemadapter.MultiItemAdapterEntity

/**
 * A null overview is allowed; after the holder's safe cast, the binding receives a null model.
 */
class CompanyOverviewEntity(entity: NewStockPublishedDataModel.Overview?) :
    MultiItemAdapterEntity<NewStockPublishedDataModel.Overview>(entity) {

    override val viewHolderClass = CompanyOverviewHolder::class
    override val layoutRes = R.layout.item_published_company_overview
}
