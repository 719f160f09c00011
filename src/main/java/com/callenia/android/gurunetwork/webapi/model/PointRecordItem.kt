/*
 * Serializable point-record entry whose every field is nullable and defaults to null, so missing
 * keys still decode.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class PointRecordItem(
    val title: String? = null,
    val point: Double? = null,
    val createTimestamp: Long? = null,
    val status: Status? = null
) {
    /**
     * Matched by constant name, so status must read INVALID, VALID or PENDING.
     */
    @Serializable
    enum class Status {
        INVALID,
        VALID,
        PENDING
    }
}
