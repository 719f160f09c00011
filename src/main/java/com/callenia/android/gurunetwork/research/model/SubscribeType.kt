/*
 * Subscription targets; each SerialName equals its constant name, so the encoded values match the
 * plain enum names.
 */
package com.callenia.android.gurunetwork.research.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SubscribeType {
    @SerialName("COMPANY")
    COMPANY,
    @SerialName("INSTITUTION")
    INSTITUTION,
    @SerialName("USER")
    USER
}
