/*
 * Defines the data model for an article or news item shared by two serializable subclasses. Every
 * field is nullable with a null default, so a payload that omits any of them still decodes. The
 * subclasses add no fields and differ only in the dynamicSource they report through Commentable.
 */
package com.callenia.android.gurunetwork.webapi.model

import com.callenia.android.gurunetwork.genericmodel.Commentable
import com.callenia.android.gurunetwork.quoteapi.model.StockBaseData
import kotlinx.serialization.Serializable

/**
 * Because the base is sealed and serializable, kotlinx.serialization decodes it polymorphically,
 * so the payload must identify which subclass to build.
 */
@Serializable
sealed class ArticleModel(
    override val id: Int? = null,
    val title: String? = null,
    val tag: TagModel? = null,
    val createTimestamp: Long? = null,
    val updateTimestamp: Long? = null,
    val coverImageUrl: String? = null,
    val count: RelatedDataModel? = null,
    val statistic: StatisticModel? = null,
    val radio: RadioModel? = null,
    val column: UserInfo? = null,
    val album: AlbumInfo? = null,
    val purchaseInfo: PurchaseInfo? = null,
    val remainWordNumber: Int? = null,
    val summary: String? = null,
    val source: SourceFromModel? = null,
    val content: String? = null,
    val file: String? = null,
    val relatedStocks: List<StockBaseData?>? = null,
    val relatedArticles: List<ArticleRecommendBean?>? = null,
    val relatedInfos: List<ArticleRelatedInfoModel?>? = null,
    val readTime: Long? = null,
    val wordCount: Int? = null,
    val topic: TopicDetailModel? = null,
    override val closeComment: Boolean? = null,
) : Commentable {

    @Serializable
    class ArticleDetailModel : ArticleModel() {
        /**
         * Fixed at ARTICLE, so comment handling treats this item as an article.
         */
        override val dynamicSource: DynamicSource = DynamicSource.ARTICLE
    }

    @Serializable
    class NewsDetailModel : ArticleModel() {
        /**
         * Fixed at NEWS, which is the only thing that sets this apart from ArticleDetailModel.
         */
        override val dynamicSource: DynamicSource = DynamicSource.NEWS
    }
}
