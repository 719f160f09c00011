/*
 * Holds an order's payment status decoded with kotlinx.serialization; payStatus stays null when
 * the key is absent.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderStatus(val payStatus: Status? = null) {
    @Serializable
    enum class Status {
        @SerialName("success")
        SUCCESS,

        @SerialName("failed")
        FAILED,

        @SerialName("delivery")
        DELIVERY
    }
}
