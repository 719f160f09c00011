/*
 * Renders the home feed as a multi-type list by registering a layout for each item type. It picks
 * a holder class for each type and hands each bound item to that holder. At construction, every
 * type in types is passed to addItemType. When a row is created, onCreateDefViewHolder inflates
 * the mapped layout and returns the matching holder. On binding, convert forwards the
 * FeedsFlowAdapterEntity to that holder's bind.
 */
package com.callenia.luyan.home.feedsflow

import android.view.ViewGroup

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.luyan.R
import com.callenia.luyan.home.feedsflow.model.FeedsFlowAdapterEntity
import com.callenia.luyan.home.feedsflow.viewholder.BannerHolder
import com.callenia.luyan.home.feedsflow.viewholder.BlankViewHolder
import com.callenia.luyan.home.feedsflow.viewholder.CalendarViewHolder
import com.callenia.luyan.home.feedsflow.viewholder.CompaniesHolder
import com.callenia.luyan.home.feedsflow.viewholder.EntrancesViewHolder
import com.callenia.luyan.home.feedsflow.viewholder.EventsHolder
import com.callenia.luyan.home.feedsflow.viewholder.FeedFlowViewHolder
import com.callenia.luyan.home.feedsflow.viewholder.LatestQAHolder
import com.callenia.luyan.home.feedsflow.viewholder.RecommendRoadShowHolder
import com.callenia.luyan.home.feedsflow.viewholder.RoadShowInviteViewHolder
import com.callenia.luyan.home.feedsflow.viewholder.RoadShowItemHolder
import com.callenia.luyan.home.feedsflow.viewholder.RoadShowTeaserHolder
import com.callenia.luyan.home.feedsflow.viewholder.TitleHolder

/**
 * Passing null as the initial data starts the adapter with no rows until data is supplied.
 */
class FeedsFlowAdapter : BaseMultiItemQuickAdapter<FeedsFlowAdapterEntity<*>, BaseViewHolder>(null) {

    /**
     * Four types share feedsflow_item_horizontal_recycler, so only the holder chosen in
     * onCreateDefViewHolder tells them apart.
     */
    private val types = mapOf(
        TYPE_TITLE_ITEM to R.layout.feedsflow_item_title,
        TYPE_DIVIDER to R.layout.feedsflow_item_divider,
        TYPE_ENTRANCES to R.layout.feedsflow_item_entrances,
        TYPE_BANNERS to R.layout.feedsflow_item_banner,
        TYPE_EVENTS to R.layout.feedsflow_item_events,
        TYPE_UPCOMING_ROAD_SHOWS to R.layout.feedsflow_item_horizontal_recycler,
        TYPE_RECOMMEND_ROAD_SHOWS to R.layout.feedsflow_item_horizontal_recycler,
        TYPE_ROAD_SHOW to R.layout.feedsflow_item_road_show,
        TYPE_HOT_COMPANIES to R.layout.feedsflow_item_horizontal_recycler,
        TYPE_QA to R.layout.qa_list_v3_item,
        TYPE_ROAD_SHOW_INVITE to R.layout.feedsflow_item_road_show_invite,
        TYPE_CALENDAR to R.layout.feedsflow_item_horizontal_recycler
    )

    init {
        // Each pair is registered here so the base adapter can resolve a layout for every type
        // listed in types.
        types.forEach {
            addItemType(it.key, it.value)
        }
    }

    /**
     * If the holder is not a FeedFlowViewHolder, it is left unbound.
     */
    override fun convert(helper: BaseViewHolder, item: FeedsFlowAdapterEntity<*>?) {
        (helper as? FeedFlowViewHolder)?.bind(item)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): FeedFlowViewHolder {
        // A viewType missing from types gets -1 as its layout id.
        val view = getItemView(types[viewType] ?: -1, parent)
        return when (viewType) {
            TYPE_TITLE_ITEM -> TitleHolder(view)
            TYPE_ENTRANCES -> EntrancesViewHolder(view)
            TYPE_BANNERS -> BannerHolder(view)
            TYPE_EVENTS -> EventsHolder(view)
            TYPE_RECOMMEND_ROAD_SHOWS -> RecommendRoadShowHolder(view)
            TYPE_HOT_COMPANIES -> CompaniesHolder(view)
            TYPE_QA -> LatestQAHolder(view)
            TYPE_UPCOMING_ROAD_SHOWS -> RoadShowTeaserHolder(view)
            TYPE_ROAD_SHOW -> RoadShowItemHolder(view)
            TYPE_ROAD_SHOW_INVITE -> RoadShowInviteViewHolder(view)
            TYPE_CALENDAR->CalendarViewHolder(view)
            else -> BlankViewHolder(view)
        }
    }

}
