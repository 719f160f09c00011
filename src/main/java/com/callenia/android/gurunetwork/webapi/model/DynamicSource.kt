/*
 * Enumerates source kinds, giving each constant the same lowercase wire name under both
 * kotlinx.serialization and Gson, so either library reads and writes it identically.
 */
package com.callenia.android.gurunetwork.webapi.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DynamicSource {
  @SerialName("article") @SerializedName("article") ARTICLE,
  @SerialName("news") @SerializedName("news") NEWS,
  @SerialName("dynamic") @SerializedName("dynamic") DYNAMIC,
  @SerialName("live") @SerializedName("live") LIVE,
  @SerialName("moment_dynamic") @SerializedName("moment_dynamic") MOMENT_DYNAMIC,
  @SerialName("comment") @SerializedName("comment") COMMENT,
  ;

  /**
   * Lowercasing the constant name reproduces each wire name, for example MOMENT_DYNAMIC gives
   * moment_dynamic.
   */
  val key: String
    get() = name.lowercase()
}
