/*
 * Shows road show teasers grouped by date in a nested list inside one feed row. bind expects the
 * entity to be a map from numeric string keys to lists of RoadShowModel. It turns each usable
 * entry into a DataItem and gives the list to TeaserAdapter. For each date, the adapter shows the
 * first show's cover as the background, a date string and the whole list.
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
import com.callenia.luyan.databinding.FeedsflowItemRoadShowTeaserBinding
import com.callenia.luyan.home.feedsflow.model.FeedsFlowAdapterEntity
import com.callenia.luyan.util.TimeUtils
import com.callenia.luyan.util.router.PageRouter

class RoadShowTeaserHolder(view: View) : FeedFlowViewHolder(view) {

    private val recyclerView: RecyclerView
    private val adapter: TeaserAdapter

    init {

        recyclerView = view.findViewById(R.id.recycler_view)
        if (recyclerView.itemDecorationCount <= 0) {
            // The divider is added only when none exists; its arguments are 8dp and 16dp converted
            // to pixels.
            recyclerView.addItemDecoration(HorizonDivider(DisplayUtil.dip2px(8), DisplayUtil.dip2px(16)))
        }

        adapter = TeaserAdapter()
    }

    override fun bind(item: FeedsFlowAdapterEntity<*>?) {
        // Entries are dropped when the key is not a String or does not parse as a Long, so "123"
        // is kept and "abc" is skipped. A value that is not a list is still kept, with a null
        // roadShowList.
        val dataList = (item?.entity as? Map<*, *>)
                ?.mapNotNull { entry ->
                    val key = (entry.key as? String)
                    val keyNum = key?.toLongOrNull()
                    if (key == null || keyNum == null) null
                    else DataItem(keyNum, (entry.value as? List<*>)?.mapNotNull { it as? RoadShowModel })
                }
        // The adapter is attached on the first bind only; later binds just replace its data.
        if (recyclerView.adapter == null) {
            recyclerView.adapter = adapter
        }
        adapter.setNewData(dataList)
    }

    fun route(router: String?) {
        PageRouter.route(itemView.context, router)
    }

    /**
     * date holds the parsed map key, and the same number is used for the date label and for setUp.
     */
    private class DataItem(val date: Long, val roadShowList: List<RoadShowModel>?)

    private class TeaserAdapter : GLHBaseAdapter<DataItem>(R.layout.feedsflow_item_road_show_teaser) {
        override fun convert(helper: BaseViewHolder, item: DataItem?) {
            val binding = DataBindingUtil.bind<FeedsflowItemRoadShowTeaserBinding>(helper.itemView) ?: return
            item ?: return
            // front is null when the list is null or empty, which leaves backgroundUrl null.
            val front = item.roadShowList?.firstOrNull()

            binding.backgroundUrl = front?.coverUrl
            binding.dateString = TimeUtils.formatDateMMDD(item.date)
            binding.roadShowList.setUp(item.date, item.roadShowList)
        }
    }
}
