/*
 * Models one followable item from the web API; every field is nullable and defaults to null, so a
 * payload missing any key still decodes. Category values map to lowercase wire strings for both
 * kotlinx.serialization and Gson.
 */
package com.callenia.android.gurunetwork.webapi.model

import com.callenia.android.gurunetwork.genericmodel.GuruStock
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The market field is decoded through GuruStock.MarketSerializer rather than the default enum
 * handling.
 */
@Serializable
data class FollowInfo(
    var id: Int? = null,
    var category: Category? = null,
    var name: String? = null,
    var imageUrl: String? = null,
    var route: String? = null,
    @Serializable(with = GuruStock.MarketSerializer::class)
    var market: GuruStock.Market? = null,
    var isFollowed: Boolean? = null,
    var comeFrom: String? = null,
    var stockCode: String? = null,
    var isVip: Boolean? = null,
    var showRoles: List<ShowRole>? = null,
    var type: Category? = null,
    var membership: UserInfo.Membership? = null
) {

    /**
     * Both category and type use this enum.
     */
    @Serializable
    enum class Category {
        /**
         * Keep each SerialName and SerializedName pair identical so both libraries read and write
         * the same string.
         */
        @SerialName("subject")
        @SerializedName("subject")
        SUBJECT,

        @SerialName("hotspot")
        @SerializedName("hotspot")
        HOTSPOT,

        @SerialName("column")
        @SerializedName("column")
        COLUMN,

        @SerialName("user")
        @SerializedName("user")
        USER,

        @SerialName("stock")
        @SerializedName("stock")
        STOCK
    }
}
