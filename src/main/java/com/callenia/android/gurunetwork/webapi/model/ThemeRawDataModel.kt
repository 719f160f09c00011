/*
 * Serializable theme payload that groups hot themes, the follow state held in ThemeFollowModel,
 * and new feed items; every field starts as null.
 */
package com.callenia.android.gurunetwork.webapi.model

import com.callenia.android.gurunetwork.feedsflowmodel.RecommendRawDataModel
import kotlinx.serialization.Serializable

@Serializable
class ThemeRawDataModel {
    var hotThemes :List<ThemeHotModel>? = null
    var followThem:ThemeFollowModel? = null
    var newContent :ArrayList<RecommendRawDataModel>? = null
}
