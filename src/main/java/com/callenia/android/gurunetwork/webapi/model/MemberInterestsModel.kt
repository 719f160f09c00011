/*
 * Holds one entry's nullable text fields, tier list and description list, annotated for both
 * kotlinx.serialization and Gson; every property defaults to null, so missing keys stay null.
 */
package com.callenia.android.gurunetwork.webapi.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MemberInterestsModel {
    var icon: String? = null
    var title: String? = null
    var summary: String? = null

    /**
     * A missing list stays null rather than empty, so callers must null-check it.
     */
    var vipTypes: ArrayList<MemberType>? = null

    var goldAttach: String? = null
    var platinumAttach: String? = null
    var ultimateAttach: String? = null

    var actionName: String? = null
    var privilege: String? = null
    var route: String? = null
    var coverImage: String? = null
    var equityId: String? = null
    var serviceStr: String? = null

    var descriptions: List<Description>? = null
        /**
         * The private setter makes the list read-only outside the class.
         */
        private set

    @Serializable
    enum class MemberType {
        /**
         * Each constant has the same lowercase name for both libraries, so "gold" maps to GOLD
         * either way.
         */
        @SerialName("gold")
        @SerializedName("gold")
        GOLD,

        @SerialName("platinum")
        @SerializedName("platinum")
        PLATINUM,

        @SerialName("ultimate")
        @SerializedName("ultimate")
        ULTIMATE,
    }

    @Serializable
    data class Description(
        val title: String? = null,
        val content: String? = null,
        val pictures: List<String>? = null
    )
}
