/*
 * Carries a sid, a search keyword and a status string.
 */
package com.callenia.luyan.network.model.roadShow

class RoadShowApplySearchReq(val sid: Int, val keyword: String, val status: String)
