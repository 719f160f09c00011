/*
 * Holds the subject, hotspot or column info linked to an article. Every field is nullable and
 * starts as null, so keys missing from the JSON simply stay null.
 */
package com.callenia.android.gurunetwork.webapi.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ArticleRelatedInfoModel {
    /**
     * 专栏或者热点id
     */
    var id: Int? = null

    /**
     * 类型：专栏，热点
     */
    var type: Category? = null

    /**
     * 热点名称
     */
    var name: String? = null

    /**
     * 热点链接
     */
    var link: String? = null

    /**
     * 热点封面
     */
    var coverImageUrl: String? = null

    /**
     * Both annotations give Gson and kotlinx.serialization the same lowercase wire names, so for
     * example "column" maps to COLUMN.
     */
    @Serializable
    enum class Category {
        /**
         * 专题
         */
        @SerializedName("subject")
        @SerialName("subject")
        SUBJECT,

        /**
         * 热点
         */
        @SerializedName("hotspot")
        @SerialName("hotspot")
        HOTSPOT,

        /**
         * 专栏
         */
        @SerializedName("column")
        @SerialName("column")
        COLUMN,
    }
}
