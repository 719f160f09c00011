/*
 * Wraps the published-data Info model as one list row, so the adapter inflates the basic-info
 * layout and hands the model to BasicInfoHolder to bind.
 */
package com.callenia.android.gurukit.newstock.publisheddata.models

import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.newstock.publisheddata.viewholders.BasicInfoHolder
import com.callenia.android.gurunetwork.hkipoapi.model.NewStockPublishedDataModel
import com.callenia.android.guruuicomponent.recyclerview.adapter.multiitemadapter.MultiItemAdapterEntity

class BasicInfoEntity(info: NewStockPublishedDataModel.Info) :
    MultiItemAdapterEntity<NewStockPublishedDataModel.Info>(info) {

    /**
     * BasicInfoHolder casts the payload back to Info, so the payload type here must match.
     */
    override val viewHolderClass = BasicInfoHolder::class
    override val layoutRes = R.layout.item_published_data_basic_info
}
