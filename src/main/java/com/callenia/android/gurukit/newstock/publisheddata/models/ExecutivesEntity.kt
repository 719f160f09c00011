/*
 * Wraps one Executive model as a list row that ExecutiveHolder binds through the executive item
 * layout.
 */
package com.callenia.android.gurukit.newstock.publisheddata.models

import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.newstock.publisheddata.viewholders.ExecutiveHolder
import com.callenia.android.gurunetwork.hkipoapi.model.NewStockPublishedDataModel
import com.callenia.android.guruuicomponent.recyclerview.adapter.multiitemadapter.MultiItemAdapterEntity

/**
 * A null executive is allowed and reaches the binding as null after the holder's safe cast.
 */
class ExecutivesEntity(entity: NewStockPublishedDataModel.Executive?) :
    MultiItemAdapterEntity<NewStockPublishedDataModel.Executive>(entity) {

    override val layoutRes = R.layout.item_published_execusive
    override val viewHolderClass = ExecutiveHolder::class
}
