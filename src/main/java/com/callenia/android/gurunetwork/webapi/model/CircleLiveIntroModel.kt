/*
 * Holds one live-intro record decoded with kotlinx.serialization; every property is nullable and
 * defaults to null, so a payload missing any key still decodes.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

/**
 * The generated serializer matches keys by property name, so renaming a property changes the
 * expected key; nested WealthCircleDetailModel and UserInfo must also be serializable.
 */
@Serializable
data class CircleLiveIntroModel(
    val coverImage: String? = null,
    val createTime: Long? = null,
    val financialCircle: WealthCircleDetailModel? = null,
    val free: String? = null,
    val id: Int? = null,
    val introduction: String? = null,
    val isShow: Boolean? = null,
    val name: String? = null,
    val owner: UserInfo? = null,
    val reason: String? = null,
    val rectangularCoverImages: List<String>? = null,
    val reviewStatus: String? = null,
    val soldOut: Boolean? = null,
    val type: String? = null
)
