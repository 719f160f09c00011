/*
 * A serializable enum listing no constants; each would carry a param string.
 */
package com.callenia.android.gurunetwork.adapi.model

import kotlinx.serialization.Serializable

@Serializable
enum class FloatAdType(val param: String)
