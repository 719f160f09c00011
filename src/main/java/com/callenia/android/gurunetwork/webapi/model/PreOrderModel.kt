/*
 * Serializable pre-order record whose two string fields default to null when missing from input.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class PreOrderModel(
    val id: String? = null,
    val prePurchaseConfirmationPage: String? = null
)
