/*
 * Describes a VIP center response for kotlinx.serialization: an optional Vip offer, plus lists of
 * VipColumn and VipService entries. Every property defaults to null, so a missing key decodes as
 * null instead of failing.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class VipCenterModel(
  val vip: Vip? = null,
  val vipColumn: List<VipColumn?>? = null,
  val vipService: List<VipService?>? = null,
) {

  /**
   * List elements in pictures are nullable too, so callers must skip null entries.
   */
  @Serializable
  data class Vip(
    val description: String? = null,
    val discountImageUrl: String? = null,
    val displayButtonText: String? = null,
    val goodsName: String? = null,
    val pictures: List<String?>? = null,
    val price: Int? = null,
    val productId: String? = null,
    val purchaseType: String? = null,
    val specsId: Int? = null,
    val badge: String? = null,
    val originalPrice: Int? = null,
    val icon :String? = null,
    val displayUnit : String? = null,
  )

  /**
   * vipColumnInfos nests AlbumModel, which must also be serializable.
   */
  @Serializable
  data class VipColumn(
    val link: String? = null,
    val typeName: String? = null,
    val viewMoreText: String? = null,
    val vipColumnInfos: List<AlbumModel?>? = null,
  )

  @Serializable
  data class VipService(
    val icon: String? = null,
    val link: String? = null,
    val name: String? = null
  )
}
