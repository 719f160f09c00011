/*
 * Pairs a sid with a type given as a free-form string.
 */
package com.callenia.luyan.network.model.roadShow

class RoadShowApplyRemindReq(val sid: Int, val type: String)
