/*
 * Describes a push-notification settings payload as nested kotlinx.serialization classes: one
 * system entry, a frequency group with a selected option id, and a list of switch sections, where
 * both groups hold option details. Every property is nullable and defaults to null, so keys
 * missing from the input decode as null, and list entries may be null too.
 */
package com.callenia.android.gurunetwork.webapi.model

import androidx.databinding.BaseObservable
import kotlinx.serialization.Serializable

@Serializable
data class PushConfigModel(
    val system: PushConfigSystemModel? = null,
    val pushFrequency: PushConfigFreqModel? = null,
    val switchSection: List<PushConfigOptionModel?>? = null
) {

    @Serializable
    data class PushConfigSystemModel(
        val id: Int? = null,
        val isEnabled: Boolean? = null,
        val title: String? = null,
        val description: String? = null
    )

    @Serializable
    data class PushConfigFreqModel(
        val selectedOptionId: Int? = null,
        val title: String? = null,
        val description: String? = null,
        val tag: String? = null,
        val options: List<PushOptionDetailModel?>? = null
    )

    /**
     * Subclasses BaseObservable so data-binding layouts can attach to it, though all properties
     * are val and nothing here raises change notifications.
     */
    @Serializable
    data class PushOptionDetailModel(
        val id: Int? = null,
        val title: String? = null,
        val description: String? = null,
        val imageUrl: String? = null,
        val selected: Boolean? = null,
        val isSubscribed: Boolean? = null,
        val isDeprecated: Boolean? = null,
        val isDefault: Boolean? = null,
        val showSubscribed: Boolean? = null
    ) : BaseObservable()

    @Serializable
    data class PushConfigOptionModel(
        val title: String? = null,
        val tag: String? = null,
        val options: List<PushOptionDetailModel?>? = null
    )
}
