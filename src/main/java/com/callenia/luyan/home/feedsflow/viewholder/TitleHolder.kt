/*
 * Binds a TitleModel section header in the feed and is its layout's handler; route passes any
 * link, including null, to PageRouter.
 */
package com.callenia.luyan.home.feedsflow.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import com.callenia.android.gurunetwork.roadshowapi.model.TitleModel
import com.callenia.luyan.databinding.FeedsflowItemTitleBinding
import com.callenia.luyan.home.feedsflow.model.FeedsFlowAdapterEntity
import com.callenia.luyan.util.router.PageRouter

class TitleHolder(view: View) : FeedFlowViewHolder(view) {

    private val binding: FeedsflowItemTitleBinding? = DataBindingUtil.bind(view)

    override fun bind(item: FeedsFlowAdapterEntity<*>?) {
        // A null item or an entity of another type returns before anything is bound, so the
        // binding keeps its previous values.
        val titleModel = item?.entity as? TitleModel ?: return
        binding?.dataModel = titleModel
        binding?.handler = this
    }


    fun route(router: String?) {
        PageRouter.route(itemView.context, router)
    }
}
