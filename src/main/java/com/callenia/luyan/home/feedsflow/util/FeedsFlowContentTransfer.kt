/*
 * Flattens a list of home-feed sections into the single typed-entity list that the feed adapter
 * renders, one entry per row. toFeedsFlowAdapterEntity walks the sections in order. For each
 * section whose contents yield rows, it emits an optional divider, an optional title row and then
 * those rows. contentToFeedsFlowAdapterEntity builds the content rows by reading each content
 * model as a key-to-value map and pairing each known key with a row-type constant when the value
 * has the expected type.
 */
package com.callenia.luyan.home.feedsflow.util

import android.util.Log
import com.callenia.android.baseextensions.extensions.toArrayMap
import com.callenia.android.gurunetwork.roadshowapi.model.EventsModel
import com.callenia.android.gurunetwork.roadshowapi.model.RoadShowInvite
import com.callenia.android.gurunetwork.roadshowapi.model.RoadShowModel
import com.callenia.android.gurunetwork.roadshowapi.model.TitleModel
import com.callenia.luyan.home.feedsflow.TYPE_BANNERS
import com.callenia.luyan.home.feedsflow.TYPE_CALENDAR
import com.callenia.luyan.home.feedsflow.TYPE_DIVIDER
import com.callenia.luyan.home.feedsflow.TYPE_ENTRANCES
import com.callenia.luyan.home.feedsflow.TYPE_EVENTS
import com.callenia.luyan.home.feedsflow.TYPE_HOT_COMPANIES
import com.callenia.luyan.home.feedsflow.TYPE_QA
import com.callenia.luyan.home.feedsflow.TYPE_RECOMMEND_ROAD_SHOWS
import com.callenia.luyan.home.feedsflow.TYPE_ROAD_SHOW
import com.callenia.luyan.home.feedsflow.TYPE_ROAD_SHOW_INVITE
import com.callenia.luyan.home.feedsflow.TYPE_TITLE_ITEM
import com.callenia.luyan.home.feedsflow.TYPE_UPCOMING_ROAD_SHOWS
import com.callenia.luyan.home.feedsflow.model.ContentModel
import com.callenia.luyan.home.feedsflow.model.FeedsFlowAdapterEntity
import com.callenia.luyan.home.feedsflow.model.SectionModel
import com.callenia.luyan.network.model.qa.QAItem

object FeedsFlowContentTransfer {

    /**
     * Returns null when sections is null. A section whose contents give no rows is dropped whole,
     * title included. Example: sections A (rows a1, a2), B (no rows) and C (no name, one row c1)
     * give [title A, a1, a2, divider, c1].
     */
    fun toFeedsFlowAdapterEntity(sections: List<SectionModel>?): List<FeedsFlowAdapterEntity<Any>>? {
        // Shared across the lambda calls; this works only because mapIndexed visits the sections
        // one at a time in list order.
        var sectionEmitted = false
        return sections?.mapIndexed { index, sectionModel ->
            val tempList = arrayListOf<FeedsFlowAdapterEntity<Any>>()
            // Built only when sectionName is non-null, and carries the view-more text and route
            // along with the name.
            val titleEntity = sectionModel.sectionName?.let {
                FeedsFlowAdapterEntity<Any>(TYPE_TITLE_ITEM, TitleModel(it, sectionModel.viewMoreText, sectionModel.sectionRoute))
            }


            val contentEntity = contentToFeedsFlowAdapterEntity(sectionModel.contents)

            if (!contentEntity.isNullOrEmpty()) {
                // Keyed on the sections actually emitted, so the list never begins with a TYPE_DIVIDER entry.
                if (sectionEmitted) {
                    // Payload-less entry placed before every emitted section except the first.
                    tempList.add(FeedsFlowAdapterEntity<Any>(TYPE_DIVIDER))
                }
                sectionEmitted = true
                titleEntity?.let { tempList.add(it) }
                tempList.addAll(contentEntity)
            }

            tempList
        }?.flatten()
    }

    /**
     * Returns null for null content. Each content model can yield several rows, one per recognised
     * key whose value casts to the expected type. An unknown key, or a value of another type,
     * gives null, which filterNotNull removes after flattening. Example: a List stored under
     * "events" is dropped, since that key expects an EventsModel.
     */
    fun contentToFeedsFlowAdapterEntity(content: List<ContentModel>?): List<FeedsFlowAdapterEntity<Any>>? {
        return content?.map { contentModel ->
            val map = contentModel.toArrayMap()
            map.map<String,Any,FeedsFlowAdapterEntity<Any>?> {
                Log.e("Testmap",it.key)
                // Inside run, this is the entry's value while it still names the map entry, so the
                // when switches on the key and casts the value; the inner lambdas use it1 to avoid
                // shadowing it.
                it.value.run {
                    when (it.key) {

                        "banners" -> {
                            (this as? List<*>)?.let { it1 -> FeedsFlowAdapterEntity<Any>(TYPE_BANNERS, it1) }
                        }

                        "entrances" -> {
                            (this as? List<*>)?.let { it1 -> FeedsFlowAdapterEntity<Any>(TYPE_ENTRANCES, it1) }
                        }

                        "events" -> {
                            (this as? EventsModel)?.let { it1 -> FeedsFlowAdapterEntity<Any>(TYPE_EVENTS, it1) }
                        }

                        "hotCompanies" -> {
                            (this as? List<*>)?.let { it1 -> FeedsFlowAdapterEntity<Any>(TYPE_HOT_COMPANIES, it1) }
                        }

                        "recommendRoadshows" -> {
                            (this as? List<*>)?.let { it1 -> FeedsFlowAdapterEntity<Any>(TYPE_RECOMMEND_ROAD_SHOWS, it1) }
                        }

                        "interactiveQA" -> {
                            (this as? QAItem)?.let { it1 -> FeedsFlowAdapterEntity<Any>(TYPE_QA, it1) }
                        }

                        "upcomingRoadshows" -> {
                            (this as? Map<*, *>)?.let { it1 -> FeedsFlowAdapterEntity<Any>(TYPE_UPCOMING_ROAD_SHOWS, it1) }
                        }

                        "liveRoadshow" -> {
                            (this as? RoadShowModel)?.let { it1 -> FeedsFlowAdapterEntity<Any>(TYPE_ROAD_SHOW, it1) }
                        }

                        "invitation" -> {
                            (this as? RoadShowInvite)?.let { it1 -> FeedsFlowAdapterEntity<Any>(TYPE_ROAD_SHOW_INVITE, it1) }
                        }

                        "calendarRoadshows" -> {
                            (this as? List<*>)?.let { it1 -> FeedsFlowAdapterEntity<Any>(TYPE_CALENDAR, it1) }
                        }

                        else -> {
                            null
                        }
                    }
                }
            }
        }?.flatten()?.filterNotNull()
    }
}
