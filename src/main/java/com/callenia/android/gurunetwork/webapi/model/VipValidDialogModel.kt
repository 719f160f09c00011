/*
 * Pairs a renewal entry with a list of effective VIP entries; the list and each of its elements
 * may be null.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class VipValidDialogModel(
    val renewal: VipValidModel? = null,
    val effectiveVipList: List<VipValidModel?>? = null,
)
