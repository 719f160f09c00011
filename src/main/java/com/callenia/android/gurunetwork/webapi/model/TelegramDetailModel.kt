/*
 * Holds the detail of a telegram item as a kotlinx serializable data class in which every
 * constructor field is nullable and defaults to null, so a JSON key that is missing decodes to
 * null; it fulfils Commentable through id, closeComment and dynamicSource.
 */
package com.callenia.android.gurunetwork.webapi.model

import com.callenia.android.gurunetwork.genericmodel.Commentable
import com.callenia.android.gurunetwork.quoteapi.model.StockBaseData
import kotlinx.serialization.Serializable

/**
 * createTime and createTimestamp are separate fields, so a payload may fill either, both or
 * neither, and nothing here reconciles them.
 */
@Serializable
data class TelegramDetailModel(
    override val id: Int? = null,
    val title: String? = null,
    val createTime: Long? = null,
    val createTimestamp: Long? = null,
    val updateTimestamp: Long? = null,
    val coverImageUrl: String? = null,
    val count: RelatedDataModel? = null,
    val statistic: StatisticModel? = null,
    val content: String? = null,
    val relatedStocks: List<StockBaseData?>? = null,
    val relatedInfos: List<ArticleRelatedInfoModel?>? = null,
    val pictures: List<String?>? = null,
    val relatedArticles: List<ArticleRecommendBean?>? = null,
    val source: SourceFromModel? = null,
    val interpretation: TelegramParseModel? = null,
    val level: Int? = null,
    override val closeComment: Boolean? = null,
    @Deprecated("use route")
    val link: String? = null,
    val isFav: Boolean? = null,
    val route: String? = null,
    val contentPrefix: String? = null,
): Commentable {
    // Serialized, but not part of copy/equals/hashCode/toString
    override val dynamicSource: DynamicSource = DynamicSource.LIVE
}
