/*
 * Binds a single road show to its layout and is the layout's click handler. gotoRoadShow routes to
 * the show's link, which may be null. gotoCompanyDetail opens company details only when both the
 * binding and a company id exist.
 */
package com.callenia.luyan.home.feedsflow.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import com.callenia.android.gurunetwork.roadshowapi.model.RoadShowModel
import com.callenia.luyan.company.CompanyDetailV2Activity
import com.callenia.luyan.databinding.FeedsflowItemRoadShowBinding
import com.callenia.luyan.home.feedsflow.model.FeedsFlowAdapterEntity
import com.callenia.luyan.util.router.PageRouter

class RoadShowItemHolder(view: View) : FeedFlowViewHolder(view) {
    private val binding: FeedsflowItemRoadShowBinding? = DataBindingUtil.bind(view)

    override fun bind(item: FeedsFlowAdapterEntity<*>?) {
        val roadshow = item?.entity as? RoadShowModel ?: return
        // If the binding could not be created, nothing is bound and the handler is never set.
        binding ?: return
        binding.dataModel = roadshow
        binding.handler = this
    }

    fun gotoRoadShow(roadShow: RoadShowModel?) {
        val context = itemView.context
        PageRouter.route(context, roadShow?.link)
    }

    fun gotoCompanyDetail(item: RoadShowModel?) {
        val context = binding?.root?.context ?: return
        val cid = item?.cid ?: return
        context.startActivity(CompanyDetailV2Activity.getCallIntent(context, cid))
    }
}
