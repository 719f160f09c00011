/*
 * Serializable shop column holding an id, a name, a show-more flag and its goods; only id defaults
 * to 0.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
class ShopColumsItem {
    var id: Int? = 0
    var name: String? = null
    var isShowMore: Boolean? = null
    var goods: ArrayList<ResearchReportRawDataModel>? = null
}
