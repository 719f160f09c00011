/*
 * Serializable mutable record of source, refId and isPush; each starts null until assigned or
 * decoded.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
class BatchAttentionItem {
    var source: String? = null
    var refId: Int? = null
    var isPush: Boolean? = null
}
