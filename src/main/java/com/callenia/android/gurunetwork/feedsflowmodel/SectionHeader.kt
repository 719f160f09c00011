package com.callenia.android.gurunetwork.feedsflowmodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @param sectionName 模块名称
 * @param sectionDescription 模块简介。选填
 * @param viewMoreText 查看更多文字
 * @param sectionRoute 模块名称点击后的路由。选填
 * @param event 查看更多文字点击事件
 * @param sectionColor 模块背景色
 */
@Serializable
@SerialName("sectionHeader")
data class SectionHeader(
    val sectionName: String? = null,
    val sectionDescription: String? = null,
    val viewMoreText: String? = null,
    val sectionRoute: String? = null,
    val event: Event? = null,
    val sectionColor: String? = null,
) : FeedsFlowDataModel() {

    /**
     * sectionColor is not checked, so a header with only a background colour still counts as
     * empty. An Event whose image and route are both null still makes it non-empty.
     */
    fun isEmpty(): Boolean {
        return sectionName == null && sectionRoute == null && sectionDescription == null && viewMoreText == null && event == null
    }


    @Serializable
    data class Event(
        val image: String?,
        val route: String?,
    )
}
