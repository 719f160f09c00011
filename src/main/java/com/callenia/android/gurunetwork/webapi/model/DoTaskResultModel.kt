/*
 * Serializable result holding a status and a point value; both default to null when absent.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class DoTaskResultModel(
  val status: Status? = null,
  val point: Double? = null,
) {
  @Serializable
  enum class Status {
    UNDONE,
    DONE,
    HAD_DONE,
  }
}
