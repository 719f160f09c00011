/*
 * Shows a nested list of recommended road shows inside one feed row. The init block sets up the
 * inner RecyclerView and one RecommendAdapter with its click listeners once per holder. bind only
 * filters the entity into RoadShowModel items and replaces the adapter's data. A click on an
 * item's company_group opens that company, and a click elsewhere on the item routes to the model's
 * link.
 */
package com.callenia.luyan.home.feedsflow.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.android.gurunetwork.roadshowapi.model.RoadShowModel
import com.callenia.android.guruuicomponent.recyclerview.divider.HorizonDivider
import com.callenia.android.guruuicomponent.utils.DisplayUtil
import com.callenia.luyan.R
import com.callenia.luyan.base.GLHBaseAdapter
import com.callenia.luyan.databinding.FeedsflowItemRecommendRoadShowBinding
import com.callenia.luyan.home.feedsflow.model.FeedsFlowAdapterEntity
import com.callenia.luyan.util.router.PageRouter

class RecommendRoadShowHolder(view: View) : FeedFlowViewHolder(view) {

    private val recyclerView: RecyclerView
    private val adapter: RecommendAdapter

    init {

        recyclerView = view.findViewById(R.id.recycler_view)
        // The check stops a second divider being added when the RecyclerView already has a
        // decoration; both arguments are 16dp converted to pixels.
        if (recyclerView.itemDecorationCount <= 0) {
            recyclerView.addItemDecoration(HorizonDivider(DisplayUtil.dip2px(16), DisplayUtil.dip2px(16)))
        }

        adapter = RecommendAdapter()
        // Child clicks arrive only for views registered in convert, which here is just
        // company_group.
        adapter.setOnItemChildClickListener { _, childView, position ->
            val data = adapter.getItem(position)
            when (childView.id) {
                R.id.company_group -> childView.context?.let {
                    PageRouter.openCompany(it, data?.cid)
                }
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val model = adapter.getItem(position)
            PageRouter.route(view.context, model?.link)
        }
    }

    override fun bind(item: FeedsFlowAdapterEntity<*>?) {
        // A non-list entity gives null data, and elements that are not RoadShowModel are dropped;
        // for example [model, "x", null] becomes [model].
        val data = (item?.entity as? List<*>)?.mapNotNull { it as? RoadShowModel }
        // The adapter is attached on the first bind only; later binds reuse it and just swap its
        // data.
        if (recyclerView.adapter == null) {
            recyclerView.adapter = adapter
        }
        adapter.setNewData(data)
    }


    private class RecommendAdapter : GLHBaseAdapter<RoadShowModel>(R.layout.feedsflow_item_recommend_road_show) {
        override fun convert(helper: BaseViewHolder, item: RoadShowModel?) {
            val binding = DataBindingUtil.bind<FeedsflowItemRecommendRoadShowBinding>(helper.itemView) ?: return
            item ?: return
            binding.dataModel = item
            // Registering company_group here is what lets the child click listener in init receive
            // clicks on it.
            helper.addOnClickListener(R.id.company_group)
        }
    }
}
