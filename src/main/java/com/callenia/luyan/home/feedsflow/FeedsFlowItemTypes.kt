/*
 * View-type ids read through FeedsFlowAdapterEntity.type; each value keys one layout and one
 * holder in FeedsFlowAdapter, so ids must stay distinct.
 */
package com.callenia.luyan.home.feedsflow

const val TYPE_TITLE_ITEM = 101
const val TYPE_DIVIDER = 100
const val TYPE_ENTRANCES = 102
const val TYPE_BANNERS = 103
const val TYPE_EVENTS = 104
const val TYPE_RECOMMEND_ROAD_SHOWS = 105
const val TYPE_HOT_COMPANIES = 106
const val TYPE_QA = 107
const val TYPE_UPCOMING_ROAD_SHOWS = 108
const val TYPE_ROAD_SHOW = 109
const val TYPE_ROAD_SHOW_INVITE = 110
const val TYPE_CALENDAR = 111
