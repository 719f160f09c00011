/*
 * Builds a category title row whose payload is a Pair of title and optional prospectus link, which
 * CategoryItemHolder reads back.
 */
package com.callenia.android.gurukit.newstock.publisheddata.models

import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.newstock.publisheddata.viewholders.CategoryItemHolder
import com.callenia.android.guruuicomponent.recyclerview.adapter.multiitemadapter.MultiItemAdapterEntity

/**
 * The link defaults to null when the caller gives none.
 */
class CategoryItemEntity(title: String, prospectusLink: String? = null) :
    MultiItemAdapterEntity<Pair<String?, String?>>(Pair(title, prospectusLink)) {

    override val layoutRes = R.layout.item_published_data_category
    override val viewHolderClass = CategoryItemHolder::class
}
