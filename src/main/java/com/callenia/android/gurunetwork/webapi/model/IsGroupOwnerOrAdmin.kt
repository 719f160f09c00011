/*
 * Serializable wrapper for one optional flag; a field missing from decoded input becomes null.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class IsGroupOwnerOrAdmin(
        val isGroupAdminOrOwner: Boolean? = null
)
