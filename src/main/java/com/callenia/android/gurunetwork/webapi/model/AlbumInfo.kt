/*
 * Holds album details from the web API; every field is nullable with a null default, so keys
 * absent from the payload still decode.
 */
package com.callenia.android.gurunetwork.webapi.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AlbumInfo(
    val coverImage: String? = null,
    val purchaseInfo: PurchaseInfo? = null,
    val summaryImages: List<String>? = null,
    val title: String? = null,
    val summary: String? = null,
    val type: AlbumType? = null,
    val link: String? = null,
) {
    @Serializable
    enum class AlbumType {
        /**
         * Both annotations map the lowercase wire name, so kotlinx.serialization and Gson read the
         * same value.
         */
        @SerialName("tool")
        @SerializedName("tool")
        TOOL,

        @SerialName("content")
        @SerializedName("content")
        CONTENT,
    }
}
