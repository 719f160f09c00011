/*
 * Serializable contact record whose fields all default to null, so keys missing from input decode
 * to null.
 */
package com.callenia.android.gurunetwork.research.model

import kotlinx.serialization.Serializable

@Serializable
data class ContactModel(
    val title: String? = null,
    val type: String? = null,
    val url: String? = null
) {
    @Serializable
    enum class Type {
        SALESMAN, OPERATOR
    }
}
