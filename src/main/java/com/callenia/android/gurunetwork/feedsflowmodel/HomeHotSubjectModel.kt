/*
 * Holds a feed entry of hot subjects plus a more-data flag, serialized under the name
 * "popularHotspots"; both fields default to null when absent from input.
 */
package com.callenia.android.gurunetwork.feedsflowmodel

import com.callenia.android.gurunetwork.webapi.model.HotSubjectDetailModel
import java.util.Objects
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("popularHotspots")
data class HomeHotSubjectModel(
    var hasMoreData: Boolean? = null,
    var subjects: List<HotSubjectDetailModel>? = null,
) : FeedsFlowDataModel() {
    /**
     * Hashes the same two properties that the generated equals compares, and Objects.hash accepts
     * null values.
     */
    override fun hashCode(): Int = Objects.hash(hasMoreData, subjects)
}
