/*
 * Carries optional country, state, city and Gisc lists, serializable by kotlinx and parcelable
 * between Android components.
 */
package com.callenia.android.gurunetwork.webapi.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Lists and their elements may be null; fields missing from decoded input default to null.
 */
@Parcelize
@Serializable
data class LocationAndGiscList(
    val country: List<Country?>? = null,
    val state: List<State?>? = null,
    val city: List<City?>? = null,
    val gisc: List<Gisc?>? = null,
) : Parcelable
