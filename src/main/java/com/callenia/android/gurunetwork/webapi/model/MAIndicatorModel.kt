/*
 * Serializable model holding an optional list of moving-average line settings, which defaults to
 * null when the field is absent.
 */
package com.callenia.android.gurunetwork.webapi.model

import android.annotation.SuppressLint
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@SuppressLint("SupportAnnotationUsage")
@Keep
data class MAIndicatorModel(var lines: List<MALinesSettingsModel>? = null)
