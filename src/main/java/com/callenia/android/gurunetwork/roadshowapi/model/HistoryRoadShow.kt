/*
 * Serializable, mutable holder pairing an aidExt value with a list of roadshow entries; both start
 * null and are optional in input.
 */
package com.callenia.android.gurunetwork.roadshowapi.model

import kotlinx.serialization.Serializable

@Serializable
class HistoryRoadShow {

    var aidExt: String? = null

    var list: List<RoadshowInfo>? = null
}
