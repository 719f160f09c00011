/*
 * Serializable report entry of title, creation timestamp and chapter number, each defaulting to
 * null.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
class ReportBean(
    var title: String? = null,
    var createTimestamp: Long? = null,
    var chapterNum: Int? = null
)
