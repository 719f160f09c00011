/*
 * Holds a kotlinx-serializable goods record whose nullable fields all default to null, so
 * properties absent from the input decode as null.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
class Goods {
    var id: String? = null
    var subject: String? = null
    var amount: Int? = null
    var currency: String? = null
    var descrption: String? = null
    var resource: String? = null
    var resAmount: Int? = null
}
