/*
 * Holds the payload of one feed content block, with one field for each kind of row the feed can
 * show.
 */
package com.callenia.luyan.home.feedsflow.model

import com.callenia.android.gurunetwork.roadshowapi.model.Banner
import com.callenia.android.gurunetwork.roadshowapi.model.Entrance
import com.callenia.android.gurunetwork.roadshowapi.model.EventsModel
import com.callenia.android.gurunetwork.roadshowapi.model.RoadShowCalendar
import com.callenia.android.gurunetwork.roadshowapi.model.RoadShowInvite
import com.callenia.android.gurunetwork.roadshowapi.model.RoadShowModel
import com.callenia.luyan.api.bean.CompanyRecommend
import com.callenia.luyan.network.model.qa.QAItem

/**
 * Every field is nullable and defaults to null, so a block can carry any subset, even none.
 * Because this is a data class, two blocks with equal fields are equal, which matters wherever
 * blocks are compared.
 */
data class ContentModel(
    val entrances: List<Entrance>? = null,
    val banners: List<Banner>? = null,
    val events: EventsModel? = null,
    val recommendRoadshows: List<RoadShowModel>? = null,
    val hotCompanies: List<CompanyRecommend>? = null,
    val interactiveQA: QAItem? = null,
    val upcomingRoadshows: Map<String, List<RoadShowModel>>? = null,
    val liveRoadshow: RoadShowModel? = null,
    val invitation: RoadShowInvite? = null,
    val calendarRoadshows: List<RoadShowCalendar>? = null
)
