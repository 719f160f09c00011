/*
 * Carries a sid, an id and a status given as free text rather than an enum.
 */
package com.callenia.luyan.network.model.roadShow

class RoadShowApplyManageReq(val sid: Int, val id: Int, val status: String)
