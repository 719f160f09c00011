/*
 * A serializable enum with no constants; each would carry a type string.
 */
package com.callenia.android.gurunetwork.dataapi.model

import kotlinx.serialization.Serializable

@Serializable
enum class CombinedIncomeInterval(val type: String)
