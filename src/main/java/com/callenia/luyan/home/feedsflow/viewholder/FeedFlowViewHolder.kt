/*
 * Declares the common base for feed flow row holders, which turn an adapter entity into row
 * content in bind.
 */
package com.callenia.luyan.home.feedsflow.viewholder

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.luyan.home.feedsflow.model.FeedsFlowAdapterEntity

abstract class FeedFlowViewHolder(view: View) : BaseViewHolder(view) {

    abstract fun bind(item: FeedsFlowAdapterEntity<*>?)
}
