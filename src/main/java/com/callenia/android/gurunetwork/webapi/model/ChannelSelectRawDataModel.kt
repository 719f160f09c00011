/*
 * Models one channel entry for kotlinx.serialization; subChannels nests entries of the same type
 * into a tree.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

/**
 * Defaults make every key optional when decoding.
 */
@Serializable
data class ChannelSelectRawDataModel(
    val id: String? = null,
    val name: String? = null,
    val route: String? = null,
    val sortable: Boolean = false,
    val defaultSelected: Boolean = false,
    val priority: Int = 0,
    val subChannels: ArrayList<ChannelSelectRawDataModel>? = null,
    val backgroundImageUrl: String? = null,
    val summary: String? = null
)
