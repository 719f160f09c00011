/*
 * Carries an id together with a sid, both plain Ints.
 */
package com.callenia.luyan.network.model.roadShow

class RoadShowApplyDetailReq(val id: Int, val sid: Int)
