/*
 * Holds a lesson collection decoded with kotlinx.serialization: a header, plus a list of Content
 * entries. Every field is nullable with a null default, so absent JSON keys decode to null instead
 * of failing.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class WealthCircleLessonsModel(
    val contentList: List<Content>? = null,
    val coverImage: String? = null,
    val id: Int? = null,
    val introduction: String? = null,
    val name: String? = null,
    val rectangularCoverImages: List<String>? = null,
    val soldOut: Boolean? = null,
) {

    /**
     * One entry of contentList, carrying both a single fileUrl and a fileUrls list; orientation
     * reuses the Orientation type nested in RoadshowInfoRawDataModel.
     */
    @Serializable
    data class Content(
        val courseId: Int? = null,
        val courseName: String? = null,
        val coverImage: String? = null,
        val endTime: Long? = null,
        val fileUrl: String? = null,
        val fileUrls: List<String>? = null,
        val id: Int? = null,
        val introduction: String? = null,
        val name: String? = null,
        val orientation: RoadshowInfoRawDataModel.Orientation? = null,
        val startTime: Long? = null,
        val videoUrl: String? = null,
    )
}
