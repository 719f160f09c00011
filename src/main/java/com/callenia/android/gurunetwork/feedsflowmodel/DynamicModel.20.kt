package com.callenia.android.gurunetwork.feedsflowmodel

import com.callenia.android.gurunetwork.genericmodel.Commentable
import com.callenia.android.gurunetwork.webapi.model.TimestampPageable
import kotlinx.serialization.Serializable

@Serializable
abstract class DynamicModel : FeedsFlowDataModel(), TimestampPageable, Commentable {

    /**
     * Every field defaults to null, so payloads missing any key still decode.
     */
    @Serializable
    data class TopicModel(
        val topicName: String? = null,
        val topicId: Int? = null,
        val link: String? = null
    )

    /**
     * Nested yet extends the enclosing abstract model.
     */
    @Serializable
    data class VideoModel(
        val isFeatured: Boolean? = null
    ) : DynamicModel()

}
