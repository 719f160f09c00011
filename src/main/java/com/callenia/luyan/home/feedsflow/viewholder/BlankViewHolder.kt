/*
 * Bind does nothing, so the row shows only its inflated layout, whatever the entity.
 */
package com.callenia.luyan.home.feedsflow.viewholder

import android.view.View
import com.callenia.luyan.home.feedsflow.model.FeedsFlowAdapterEntity

/**
 *
 * 占位viewHolder
 *
 */
class BlankViewHolder(view: View) : FeedFlowViewHolder(view) {
    override fun bind(item: FeedsFlowAdapterEntity<*>?) {
    }
}
