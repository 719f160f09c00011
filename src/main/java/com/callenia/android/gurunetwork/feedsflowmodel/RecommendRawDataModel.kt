/*
 * Holds one recommended feed item decoded with kotlinx.serialization, where the serial name on
 * each nested subclass selects which of the three kinds is built. Every field lives in the base
 * class, so the subclasses differ only in their type and serial name. Equality and hashing depend
 * only on contentId, so hash-based collections treat repeated copies of one content as a single
 * entry.
 */
package com.callenia.android.gurunetwork.feedsflowmodel

import com.callenia.android.gurunetwork.webapi.model.ArticleCount
import com.callenia.android.gurunetwork.webapi.model.Purchasable
import com.callenia.android.gurunetwork.webapi.model.PurchaseInfo
import com.callenia.android.gurunetwork.webapi.model.StatisticModel
import com.callenia.android.gurunetwork.webapi.model.StockPool.Stock
import com.callenia.android.gurunetwork.webapi.model.ThemeHotModel
import com.callenia.android.gurunetwork.webapi.model.TimestampPageable
import com.callenia.android.gurunetwork.webapi.model.VipEquity
import java.util.Objects
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class RecommendRawDataModel() : FeedsFlowDataModel(), java.io.Serializable, Purchasable,
    TimestampPageable {
    var isFollow = false
    var isTheme = false
    var tagColor: String? = null
    var tagName: String? = null
    var title: String? = null
    var coverImages: List<String?>? = null

    @SerialName("timestamp")
    override var timestamp: Long? = null
    var stocks: List<Stock?>? = null
    var source: String? = null
    var sourceLink: String? = null
    var sourceAvatar: String? = null
    var link: String? = null
    var time: String? = null
    var isWatch: Boolean = false
    var isShowHead = false
    var subjectHeadUrl: String? = null
    var subjectName: String? = null
    var isLast = false
    var id: Int? = null
    var subjectLink: String? = null
    var subject: ThemeHotModel? = null
    var widePicTitle: String? = null
    var isPushOpened: Boolean? = null
    var summary: String? = null
    var articleStatus: String? = null
    var commentCount: Int? = null
    var contentId: Int? = null
    var contentCount: ArticleCount? = null
    var nick: String? = null
    var vipEquity: VipEquity? = null

    @SerialName("purchaseInfo")
    override var purchaseInfo: PurchaseInfo? = null
    val isPay: Boolean? = null
    val statistic: StatisticModel? = null

    /**
     * Returns true for any subclass instance with the same contentId, so a VipArticle and a
     * Contents that both have contentId 7 are equal, and two items whose contentId is null are
     * also equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }

        if (this === other) {
            return true
        }

        return other is RecommendRawDataModel && other.contentId == contentId
    }

    /**
     * Hashes only contentId and maps null to -1, which keeps it consistent with equals; contentId
     * 7 hashes to 7 because Integer's hash is its value.
     */
    override fun hashCode(): Int {
        return Objects.hashCode(contentId ?: -1)
    }

    @Serializable
    @SerialName("vipArticle")
    class VipArticle : RecommendRawDataModel()

    @Serializable
    @SerialName("coreAsset")
    class CoreAssertArticle : RecommendRawDataModel()

    @Serializable
    @SerialName("contents")
    class Contents : RecommendRawDataModel()
}
