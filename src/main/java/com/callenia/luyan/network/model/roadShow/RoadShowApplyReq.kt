/*
 * Carries a sid, a status string and a Long timestamp.
 */
package com.callenia.luyan.network.model.roadShow

class RoadShowApplyReq(val sid: Int, val status: String, val timestamp: Long)
