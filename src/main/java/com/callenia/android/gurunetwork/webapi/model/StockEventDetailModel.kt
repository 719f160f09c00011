/*
 * Holds one stock event decoded from JSON; every field is nullable with a null default, so absent
 * keys decode to null, and two position flags sit outside the constructor.
 */
package com.callenia.android.gurunetwork.webapi.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StockEventDetailModel(
    val id: String? = null,
    val type: Category? = null,
    val content: String? = null,
    val tag: String? = null,
    val timestamp: Long? = null,
    val netChange: Double? = null,
    val route: String? = null,
    var yearTime: Long? = null,
    var isExpend: Boolean? = null,
) {
    // UI state kept outside equals/hashCode/copy, but still serialized
    @Expose
    var isFirstItem: Boolean = false

    @Expose
    var isLastItem: Boolean = false

    @Serializable
    enum class Category {
        /**
         * Gson and kotlinx.serialization each read these lowercase JSON strings, so the two name
         * annotations on every constant must stay identical.
         */
        @SerializedName("live")
        @SerialName("live")
        LIVE,

        @SerializedName("unusual")
        @SerialName("unusual")
        UNUSUAL,

    }
}
