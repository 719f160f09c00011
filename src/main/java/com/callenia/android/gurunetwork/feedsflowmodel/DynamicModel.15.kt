package com.callenia.android.gurunetwork.feedsflowmodel

import com.callenia.android.gurunetwork.genericmodel.Commentable
import com.callenia.android.gurunetwork.webapi.model.TimestampPageable
import kotlinx.serialization.Serializable

@Serializable
abstract class DynamicModel : FeedsFlowDataModel(), TimestampPageable, Commentable {

    /**
     * Every count defaults to null, so a payload missing any of them still decodes, leaving it
     * unknown rather than zero.
     */
    @Serializable
    data class DynamicCount(
        var commentCount: Int? = null,
        var favoriteCount: Int? = null,
        var likeCount: Int? = null,
        var readCount: Int? = null,
        var shareCount: Int? = null,
    )

    @Serializable
    open class General : DynamicModel()
}
