/*
 * Carries one member-rights entry for kotlinx.serialization.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so keys missing from input decode as null.
 */
@Serializable
class MemberRightsDataModel(
    var icon: String? = null,
    var title: String? = null,
    var vipTypes : Array<String>? = null,
    var summary: String? = null,
    var goldAttach: String? = null,
    var platinumAttach: String? = null,
    var ultimateAttach: String?=null,
    var equityId: String? = null
)
