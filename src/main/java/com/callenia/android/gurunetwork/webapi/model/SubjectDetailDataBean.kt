/*
 * Holds the details of one subject as a kotlinx.serialization model, with every property mutable
 * and defaulted so that input lacking a key still decodes.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

/**
 * When a key is absent, decoding keeps the default: null for most properties, false for isFollow
 * and true for isHot. A payload with no isHot key therefore yields isHot == true.
 */
@Serializable
class SubjectDetailDataBean(
    var subjectId: Int? = null,
    var name: String? = null,
    var summary: String? = null,
    var coverImageUrl: String? = null,
    var link: String? = null,
    var isFollow: Boolean = false,
    var isHot: Boolean = true,
    var followCount: Int? = null,
    var followCountOrDescStr: String? = null,
    var isPushOpened: Boolean? = null,
    var updateTimestamp: Long? = null,
    var isLast: Boolean? = null,
    var isTheme: Boolean? = null,
    var source: String? = null,
    var refId: Int? = null,
    var avatar: String? = null,
    var intro: String? = null,
    var route: String? = null,
    var isVip: Boolean? = null,
    var showRoles: List<ShowRole>? = null,
)
