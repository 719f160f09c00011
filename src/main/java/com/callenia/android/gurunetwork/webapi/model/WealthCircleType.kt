/*
 * A serializable enum with two values, FREE and PAID.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
enum class WealthCircleType {
    FREE,
    PAID
}
