/*
 * Binds a road show invite entity to its layout and is the layout's handler; route opens the given
 * link through PageRouter.
 */
package com.callenia.luyan.home.feedsflow.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import com.callenia.android.gurunetwork.roadshowapi.model.RoadShowInvite
import com.callenia.luyan.R
import com.callenia.luyan.databinding.FeedsflowItemRoadShowInviteBinding
import com.callenia.luyan.home.feedsflow.model.FeedsFlowAdapterEntity
import com.callenia.luyan.util.router.PageRouter

class RoadShowInviteViewHolder(view: View) : FeedFlowViewHolder(view) {

    private val binding: FeedsflowItemRoadShowInviteBinding? = DataBindingUtil.bind(view)

    override fun bind(item: FeedsFlowAdapterEntity<*>?) {
        val roadShowInvite = item?.entity as? RoadShowInvite ?: return
        binding?.dataModel = roadShowInvite
        binding?.handler = this
        binding?.tvContent?.let { tv ->
            val str = itemView.context.getString(R.string.text_road_show_invite)
            // The text_road_show_invite string is a format pattern filled with the invite count,
            // so it needs a placeholder that matches the type of count.
            tv.text = String.format(str, roadShowInvite.count)
        }
    }

    fun route(link: String?) {
        PageRouter.route(itemView.context, link)
    }

}
