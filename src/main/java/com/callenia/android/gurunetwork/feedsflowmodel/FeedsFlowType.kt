/*
 * Names every kind of entry a feeds flow can hold as a closed set of singleton objects, each
 * carrying the string that identifies it when data is read or written with kotlinx.serialization.
 * Every serializable object repeats one pattern: a compile-time constant serialName feeds both the
 * @SerialName annotation and the name property, so the wire string and the runtime name cannot
 * drift apart. Because the base class is sealed and @Serializable, the generated serializer picks
 * the subtype by matching that string. For example, "topic" selects Topic. Unknown sits outside
 * this matching.
 */
package com.callenia.android.gurunetwork.feedsflowmodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class FeedsFlowType {

    /**
     * Gives code the identifier without running serialization, such as for comparing against a raw
     * string. Unknown supplies "unknown" here even though it has no serial name.
     */
    abstract val name: String

    /**
     * Because each subtype is an object with no fields, its encoded form is only the
     * discriminator. Decoding returns the same singleton instance every time, so equality checks
     * and when branches work by identity.
     */
    @SerialName(Topic.serialName)
    @Serializable
    object Topic : FeedsFlowType() {
        const val serialName = "topic"
        override val name = serialName
    }

    @SerialName(Article.serialName)
    @Serializable
    object Article : FeedsFlowType() {
        const val serialName = "article"
        override val name = serialName
    }

    @SerialName(Comment.serialName)
    @Serializable
    object Comment : FeedsFlowType() {
        const val serialName = "comment"
        override val name = serialName
    }

    @SerialName(LiveSummary.serialName)
    @Serializable
    object LiveSummary : FeedsFlowType() {
        /**
         * The wire string is "live", not the object name. Any lookup by string must use this
         * value.
         */
        const val serialName = "live"
        override val name = serialName
    }

    @SerialName(Activity.serialName)
    @Serializable
    object Activity : FeedsFlowType() {
        const val serialName = "activity"
        override val name = serialName
    }

    @SerialName(ScrollBar.serialName)
    @Serializable
    object ScrollBar : FeedsFlowType() {
        const val serialName = "scrollBar"
        override val name = serialName
    }

    @SerialName(ChatRoom.serialName)
    @Serializable
    object ChatRoom : FeedsFlowType() {
        const val serialName = "chatroom"
        override val name = serialName
    }

    @SerialName(RecommendedUsers.serialName)
    @Serializable
    object RecommendedUsers : FeedsFlowType() {
        const val serialName = "recommendedUsers"
        override val name = serialName
    }

    @SerialName(SuggestedUsers.serialName)
    @Serializable
    object SuggestedUsers : FeedsFlowType() {
        const val serialName = "suggestedUsers"
        override val name = serialName
    }

    @SerialName(SectionHeader.serialName)
    @Serializable
    object SectionHeader : FeedsFlowType() {
        const val serialName = "sectionHeader"
        override val name = serialName
    }

    @SerialName(Banners.serialName)
    @Serializable
    object Banners : FeedsFlowType() {
        const val serialName = "banners"
        override val name = serialName
    }

    @SerialName(Entrances.serialName)
    @Serializable
    object Entrances : FeedsFlowType() {
        const val serialName = "entrances"
        override val name = serialName
    }

    @SerialName(CoreAssert.serialName)
    @Serializable
    object CoreAssert : FeedsFlowType() {
        /**
         * The wire value is "coreAsset" while the object is named CoreAssert. The serializer
         * matches the string, not the Kotlin name.
         */
        const val serialName = "coreAsset"
        override val name = serialName
    }

    @SerialName(MarketIndices.serialName)
    @Serializable
    object MarketIndices : FeedsFlowType() {
        const val serialName = "marketIndices"
        override val name = serialName
    }

    @SerialName(MarketUnusual.serialName)
    @Serializable
    object MarketUnusual : FeedsFlowType() {
        const val serialName = "marketUnusual"
        override val name = serialName
    }

    @SerialName(AbnormalChangeStocks.serialName)
    @Serializable
    object AbnormalChangeStocks : FeedsFlowType() {
        const val serialName = "abnormalChangeStocks"
        override val name = serialName
    }

    @SerialName(InvestorReadings.serialName)
    @Serializable
    object InvestorReadings : FeedsFlowType() {
        const val serialName = "investorReadings"
        override val name = serialName
    }

    /**
     * This is a separate subtype from InvestorReadings, so "investorReadings" and
     * "investorReadingsV2" decode to different objects, and an exhaustive when over FeedsFlowType
     * must handle both.
     */
    @SerialName(InvestorReadingsV2.serialName)
    @Serializable
    object InvestorReadingsV2 : FeedsFlowType() {
        const val serialName = "investorReadingsV2"
        override val name = serialName
    }

    @SerialName(SelectStock.serialName)
    @Serializable
    object SelectStock : FeedsFlowType() {
        const val serialName = "selectStock"
        override val name = serialName
    }

    @SerialName(Trials.serialName)
    @Serializable
    object Trials : FeedsFlowType() {
        const val serialName = "trials"
        override val name = serialName
    }

    @SerialName(InviteBanner.serialName)
    @Serializable
    object InviteBanner : FeedsFlowType() {
        const val serialName = "inviteBanner"
        override val name = serialName
    }

    @SerialName(FeaturedSubject.serialName)
    @Serializable
    object FeaturedSubject : FeedsFlowType() {
        const val serialName = "featuredSubject"
        override val name = serialName
    }

    @SerialName(HotSubjects.serialName)
    @Serializable
    object HotSubjects : FeedsFlowType() {
        const val serialName = "hotSubjects"
        override val name = serialName
    }

    @SerialName(VipIntro.serialName)
    @Serializable
    object VipIntro : FeedsFlowType() {
        const val serialName = "vipIntro"
        override val name = serialName
    }

    @SerialName(VipEquities.serialName)
    @Serializable
    object VipEquities : FeedsFlowType() {
        const val serialName = "vipEquities"
        override val name = serialName
    }

    @SerialName(VipArticle.serialName)
    @Serializable
    object VipArticle : FeedsFlowType() {
        const val serialName = "vipArticle"
        override val name = serialName
    }

    @SerialName(VipRoadshow.serialName)
    @Serializable
    object VipRoadshow : FeedsFlowType() {
        const val serialName = "vipRoadshow"
        override val name = serialName
    }


    @SerialName(News.serialName)
    @Serializable
    object News : FeedsFlowType() {
        const val serialName = "news"
        override val name = serialName
    }

    @SerialName(ShSzHkConnect.serialName)
    @Serializable
    object ShSzHkConnect : FeedsFlowType() {
        const val serialName = "shSzHkConnect"
        override val name = serialName
    }

    @SerialName(HotHomeBanner.serialName)
    @Serializable
    object HotHomeBanner : FeedsFlowType() {
        const val serialName = "hotHomeBanner"
        override val name = serialName
    }

    @SerialName(Contents.serialName)
    @Serializable
    object Contents : FeedsFlowType() {
        const val serialName = "contents"
        override val name = serialName
    }

    @SerialName(ContentPager.serialName)
    @Serializable
    object ContentPager : FeedsFlowType() {
        const val serialName = "contentPager"
        override val name = serialName
    }

    @SerialName(ActiveRoadshows.serialName)
    @Serializable
    object ActiveRoadshows : FeedsFlowType() {
        const val serialName = "activeRoadshows"
        override val name = serialName
    }

    @SerialName(IncomingEvents.serialName)
    @Serializable
    object IncomingEvents : FeedsFlowType() {
        const val serialName = "incomingEvents"
        override val name = serialName
    }

    @SerialName(Masters.serialName)
    @Serializable
    object Masters : FeedsFlowType() {
        /**
         * The wire value "hotMaster" does not follow the object name Masters, so searches for this
         * type by string need "hotMaster".
         */
        const val serialName = "hotMaster"
        override val name = serialName
    }

    @SerialName(NewUserActivity.serialName)
    @Serializable
    object NewUserActivity : FeedsFlowType() {
        const val serialName = "newUserActivity"
        override val name = serialName
    }

    @SerialName(DiagnoseStock.serialName)
    @Serializable
    object DiagnoseStock : FeedsFlowType() {
        const val serialName = "diagnoseStock"
        override val name = serialName
    }

    @SerialName(PopularHotTopics.serialName)
    @Serializable
    object PopularHotTopics : FeedsFlowType() {
        /**
         * The singular "popularHotTopic" here and the lower-case "popularHotspots" below are
         * matched exactly. Serial names are case-sensitive, so "popularHotSpots" would not select
         * PopularHotSpots.
         */
        const val serialName = "popularHotTopic"
        override val name = serialName
    }

    @SerialName(PopularHotSpots.serialName)
    @Serializable
    object PopularHotSpots : FeedsFlowType() {
        const val serialName = "popularHotspots"
        override val name = serialName
    }

    // Not serializable, so it is left out of the sealed serializer's subtypes
    object Unknown : FeedsFlowType() {
        /**
         * The generated sealed serializer never produces this object when decoding, because no
         * serial name maps to it. Any instance in use comes from code that assigns it directly.
         */
        override val name = "unknown"
    }
}
