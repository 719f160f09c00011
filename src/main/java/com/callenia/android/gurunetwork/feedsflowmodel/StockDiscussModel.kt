/*
 * Decodes and holds one "news" feed item with kotlinx.serialization, as a FeedsFlowDataModel that
 * also supports timestamp paging and comments. Every field is nullable with a null default, so
 * missing keys decode to null. The interface values timestamp, id and dynamicSource are taken from
 * createTimestamp, refId and source when the object is built.
 */
package com.callenia.android.gurunetwork.feedsflowmodel

import com.callenia.android.gurunetwork.genericmodel.Commentable
import com.callenia.android.gurunetwork.webapi.model.DynamicSource
import com.callenia.android.gurunetwork.webapi.model.FollowInfo
import com.callenia.android.gurunetwork.webapi.model.RoadshowInfoRawDataModel
import com.callenia.android.gurunetwork.webapi.model.SharedThingsBean
import com.callenia.android.gurunetwork.webapi.model.ShortVideo
import com.callenia.android.gurunetwork.webapi.model.TagModel
import com.callenia.android.gurunetwork.webapi.model.TimestampPageable
import com.callenia.android.gurunetwork.webapi.model.Topic

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "news" is what kotlinx.serialization writes and matches for this class in place
 * of its qualified name.
 */
@SerialName("news")
@Serializable
data class StockDiscussModel(
    val refId: Int? = null,
    val title: String? = null,
    val content: String? = null,
    val route: String? = null,
    val pictureUrls: List<String>? = null,
    val createTimestamp: Long? = null,
    val isShowComment: Boolean? = null,
    val isShowLike: Boolean? = null,
    val followInfo: FollowInfo? = null,
    val sharedThings: SharedThingsBean? = null,
    val source: DynamicSource? = null,
    val topic: Topic? = null,
    val video: ShortVideo? = null,
    val count: Count? = null,
    var isFavorite: Boolean? = null,
    var isLike: Boolean? = null,
    var timeStr: String? = null,
    var isLast: Boolean? = null,
    var isWhiteBg: Boolean? = null,// 整体背景是否是白色背景
    val tag: TagModel? = null,
    val comments: List<DynamicModel.CommentModel>? = null,
    val displayTimestamp: Long? = null,
    override val closeComment: Boolean? = null,
    val portfolios: List<String>? = null, // 此动态属于哪些组合
    val adjustTimestamp: Long? = null, // 动态内容调整时间
    val reviewStatus: ReviewStatus? = null, //审核状态
    val roadshow: RoadshowInfoRawDataModel? = null,

    ) : FeedsFlowDataModel(), TimestampPageable, Commentable {
    // Defaults derived from the constructor values; serialized only when they differ
    override var timestamp: Long? = createTimestamp
    /**
     * copy() reruns these initializers from the new constructor values, and equals and hashCode
     * ignore them because they sit in the class body.
     */
    override val id: Int? = refId
    override val dynamicSource: DynamicSource? = source

    /**
     * like, comment and read are var, so those counts can be changed in place; share and favorite
     * cannot.
     */
    @Serializable
    data class Count(
        var like: Int? = null,
        var comment: Int? = null,
        val share: Int? = null,
        var read: Int? = null,
        val favorite: Int? = null,
    )
}
