/*
 * Serializable set of three states; by default kotlinx serialization matches encoded strings to
 * these exact constant names.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
enum class ExchangeOrderStatus {
    DISTRIBUTED,
    PENDING,
    VOIDED;
}
