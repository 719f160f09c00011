package com.callenia.luyan.home.feedsflow.util

import android.util.Log
import com.callenia.android.baseextensions.extensions.toArrayMap
import com.callenia.android.gurunetwork.roadshowapi.model.EventsModel
import com.callenia.android.gurunetwork.roadshowapi.model.RoadShowInvite
import com.callenia.android.gurunetwork.roadshowapi.model.RoadShowModel
import com.callenia.android.gurunetwork.roadshowapi.model.TitleModel
import com.callenia.luyan.home.feedsflow.model.ContentModel
import com.callenia.luyan.home.feedsflow.model.FeedsFlowAdapterEntity
import com.callenia.luyan.home.feedsflow.model.SectionModel
import com.callenia.luyan.network.model.qa.QAItem

/**
 * Flattens sections into one adapter list in which each entry's number selects the row layout.
 */
object FeedsFlowContentTransfer {

    fun toFeedsFlowAdapterEntity(sections: List<SectionModel>?): List<FeedsFlowAdapterEntity<Any>>? {
        // Sections with no usable content are dropped whole, title included. Returns null only
        // when sections is null.
        var sectionEmitted = false
        return sections?.mapIndexed { index, sectionModel ->
            val tempList = arrayListOf<FeedsFlowAdapterEntity<Any>>()
            val titleEntity = sectionModel.sectionName?.let {
                FeedsFlowAdapterEntity<Any>(101, TitleModel(it, sectionModel.viewMoreText, sectionModel.sectionRoute))
            }


            val contentEntity = contentToFeedsFlowAdapterEntity(sectionModel.contents)

            if (!contentEntity.isNullOrEmpty()) {
                // Keyed on the sections actually emitted, so the list never begins with a 100 entry.
                if (sectionEmitted) {
                    // Payload-less entry placed before every emitted section except the first.
                    tempList.add(FeedsFlowAdapterEntity<Any>(100))
                }
                sectionEmitted = true
                // A section without sectionName gets no title row but keeps its content.
                titleEntity?.let { tempList.add(it) }
                tempList.addAll(contentEntity)
            }

            tempList
        }?.flatten()
    }

    /**
     * Each content item becomes zero or more entities, one per recognised key. Returns null only
     * for null input.
     */
    fun contentToFeedsFlowAdapterEntity(content: List<ContentModel>?): List<FeedsFlowAdapterEntity<Any>>? {
        return content?.map { contentModel ->
            val map = contentModel.toArrayMap()
            // Output order follows iteration of the map from toArrayMap, not the order of the when
            // branches.
            map.map<String,Any,FeedsFlowAdapterEntity<Any>?> {
                Log.e("Testmap",it.key)
                it.value.run {
                    // An unknown key, a null value or a value of the wrong type yields null, which
                    // is filtered out below.
                    when (it.key) {

                        "banners" -> {
                            (this as? List<*>)?.let { it1 -> FeedsFlowAdapterEntity<Any>(103, it1) }
                        }

                        "entrances" -> {
                            (this as? List<*>)?.let { it1 -> FeedsFlowAdapterEntity<Any>(102, it1) }
                        }

                        "events" -> {
                            (this as? EventsModel)?.let { it1 -> FeedsFlowAdapterEntity<Any>(104, it1) }
                        }

                        "hotCompanies" -> {
                            (this as? List<*>)?.let { it1 -> FeedsFlowAdapterEntity<Any>(106, it1) }
                        }

                        "recommendRoadshows" -> {
                            (this as? List<*>)?.let { it1 -> FeedsFlowAdapterEntity<Any>(105, it1) }
                        }

                        "interactiveQA" -> {
                            (this as? QAItem)?.let { it1 -> FeedsFlowAdapterEntity<Any>(107, it1) }
                        }

                        "upcomingRoadshows" -> {
                            (this as? Map<*, *>)?.let { it1 -> FeedsFlowAdapterEntity<Any>(108, it1) }
                        }

                        "liveRoadshow" -> {
                            (this as? RoadShowModel)?.let { it1 -> FeedsFlowAdapterEntity<Any>(109, it1) }
                        }

                        "invitation" -> {
                            (this as? RoadShowInvite)?.let { it1 -> FeedsFlowAdapterEntity<Any>(110, it1) }
                        }

                        "calendarRoadshows" -> {
                            (this as? List<*>)?.let { it1 -> FeedsFlowAdapterEntity<Any>(111, it1) }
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
