/*
 * Serializable holder of address strings; address stays null when the key is missing.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class ChatRoomAddressModel(
    var address: List<String>? = null
)
