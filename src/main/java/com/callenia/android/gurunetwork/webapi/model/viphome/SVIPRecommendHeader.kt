/*
 * Holds the decoded header of an SVIP recommendation response as a tree of optional sections, one
 * nested class per section.
 */
package com.callenia.android.gurunetwork.webapi.model.viphome

import android.os.Parcelable
import com.callenia.android.gurunetwork.webapi.model.TelegramDetailModel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization treats each key as optional and a
 * payload missing any section still decodes with that section left null.
 */
@Serializable
data class SVIPRecommendHeader(
    val announcement: Announcement? = null,
    val tradingChatroom: ChatRoom? = null,
    val chiefChatroom: ChatRoom? = null,
    val transactionHeadline: TransactionHeadlines? = null,
    val promotion: Promotion? = null,
    val prompt: Prompt? = null,
) {

    @Parcelize
    @Serializable
    data class Announcement(
        val id: Int? = null,
        val summary: String? = null,
        val content: String? = null,
    ) : Parcelable

    /**
     * imageUrls allows both a null list and null entries, so callers must skip null URLs.
     */
    @Serializable
    data class Promotion(
        val backgroundImageUrl: String? = null,
        val imageUrls: List<String?>? = null,
        val route: String? = null,
    )

    /**
     * Both tradingChatroom and chiefChatroom share this shape.
     */
    @Serializable
    data class ChatRoom(
        val name: String? = null,
        val icon: String? = null,
        val route: String? = null,
        val messages: List<ChatMessage>? = null,
        val roomId: Int? = null,
    ) {
        @Serializable
        data class ChatMessage(
            val content: String? = null,
            val timestamp: Long? = null,
            val from: String? = null,
            val avatar: String? = null,
        )
    }

    @Serializable
    data class TransactionHeadlines(
        val title: String? = null,
        val route: String? = null,
        val description: String? = null,
        val list: List<TelegramDetailModel>? = null,
    )

    @Serializable
    data class Prompt(
        val claimedArticles: Int? = null,
        val link: String? = null,
    )
}
