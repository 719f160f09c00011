/*
 * Serializable wrapper whose user field decodes to null when absent.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class PersonalInfo(
    val user: PersonalUser? = null
)
