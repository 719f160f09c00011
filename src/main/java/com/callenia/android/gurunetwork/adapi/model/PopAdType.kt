/*
 * A serializable enum with no constants; each would hold a type string.
 */
package com.callenia.android.gurunetwork.adapi.model

import kotlinx.serialization.Serializable

@Serializable
enum class PopAdType(val type: String)
