/*
 * Carries one SKU item for kotlinx.serialization, including price, stock, cover images, and
 * exchange and shipping text.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so fields missing from the input decode as null.
 */
@Serializable
data class SkuItemModel(
    val id: Int? = null,
    val coverImageUrls: List<String>? = null,
    val currentPrice: Double? = null,
    val stockQuantity: Int? = null,
    val route: String? = null,
    val title: String? = null,
    val summary: String? = null,
    val exchangeDesc: String? = null,
    val shippingInstructions: String? = null,
)
