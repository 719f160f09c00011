/*
 * Holds purchase, unlock, pricing and coupon details for one item as an immutable value that
 * kotlinx.serialization can decode and Java object serialization can also write. Every property is
 * nullable and defaults to null, so any subset of fields may be missing.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

/**
 * Because every property has a default, a JSON object that lacks a key decodes with that property
 * set to null instead of failing; the type of vipType must itself be serializable under both
 * kotlinx.serialization and java.io for either path to work.
 */
@Serializable
data class PurchaseInfo(
    val unlockNum: Int? = null,
    val isAvailableCoupon: Boolean? = null,
    val isExpireCoupon: Boolean? = null,
    val id: Int? = null,
    val price: Int? = null,
    val unlockStatus: Boolean? = null,
    val expireTimestamp: Long? = null,
    val chapterCount: Int? = null,
    val latestChapterNum: Int? = null,
    val renewTimestamp: Long? = null,
    val originalPrice: Int? = null,
    val isMemberAlbum: Boolean? = null,
    val purchaseType: String? = null,
    val isPermanent: Boolean? = null,
    val tag: String? = null,
    val displayButtonText: String? = null,
    val currentPriceText: String? = null,

    val link: String? = null,
    val inlineProductPage: String? = null,

    val vipType: UserInfo.Membership.Type? = null,
    val renewText: String? = null,
    val name: String? = null,

    val summaryImages: List<String>? = null,
    val rectangularCoverImage: String? = null,
    val period: String? = null,
    val putaway: Boolean? = null,
    val hasValidCourseRight: Boolean? = null,
): java.io.Serializable
