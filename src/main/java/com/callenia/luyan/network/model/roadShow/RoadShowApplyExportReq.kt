/*
 * Pairs a sid with a target email string, which this class does not check.
 */
package com.callenia.luyan.network.model.roadShow

class RoadShowApplyExportReq(val sid: Int, val toEmail: String)
