/*
 * Serializable mutable account record whose name and quantity stay null when absent.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
class AccountInfo() {
    var accountName: String? = null
    var quantity: Double? = null
}
