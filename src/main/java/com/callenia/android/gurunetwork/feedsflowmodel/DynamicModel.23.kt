package com.callenia.android.gurunetwork.feedsflowmodel

import com.callenia.android.gurunetwork.genericmodel.Commentable
import com.callenia.android.gurunetwork.webapi.model.TimestampPageable
import kotlinx.serialization.Serializable

@Serializable
abstract class DynamicModel: FeedsFlowDataModel(), TimestampPageable, Commentable {
    companion object { }

    var type: DataType = DataType.Dynamic
    /**
     * Reads the mutable type, so a VideoModel still reports Dynamic unless type is reassigned.
     */
    override fun typeName(): String {
        return this.type.rawValue
    }

    override var timestamp: Long = 0

    // 用户信息
    var authorId: Int = 0
    var authorName: String? = null
    var authorAvatar: String? = null

    // 点赞信息
    var vote: Int = 0
    var voteStatus: Int = 0

    // 评论信息
    override var commentCount: Int = 0

    // 版权信息
    var copyright: Int? = null
    var copyrightUrl: String? = null

    /**
     * Adds no fields; unlike the abstract DynamicModel, this class can be instantiated.
     */
    @Serializable
    class VideoModel: DynamicModel() {
        companion object { }
    }
}
