/*
 * Kotlinx-serializable model of a checkout confirmation payload: top-level display fields plus an
 * optional list of purchase options, each carrying prices, coupons, agreements, linked rights and
 * a right description. Every property is nullable or defaulted, so sparse JSON still decodes.
 * getType turns the raw type string into a Type constant, and PurchaseInfo defines its own
 * equality over the offer fields shown to the user.
 */
package com.callenia.android.gurunetwork.webapi.model

import java.util.Locale
import java.util.Objects
import kotlinx.serialization.Serializable

@Serializable
data class CheckoutConfirmModel(
    val icon: String?,
    val link: String? = null,
    val name: String?,
    val purchaseInfos: List<PurchaseInfo?>? = null,
    val title: String? = null,
    val type: String? = null,
    val viewMoreText: String? = null
) {
    // Resolves the raw type string to a Type constant, ignoring case; null when absent or unknown.
    fun getType(): Type? {
        // Worked example: "vip" becomes "VIP" and matches VIP, "unknown" matches the UNKNOWN
        // constant, and "book" falls through to null, so callers must handle null and UNKNOWN as
        // separate outcomes.
        val sType = this.type?.uppercase(Locale.ENGLISH) ?: return null

        return Type.entries.find {
            it.name.equals(sType, ignoreCase = true)
        }
    }

    /**
     * payAmount is a var, so an instance can have its amount changed after decoding while specsId
     * stays fixed.
     */
    @Serializable
    data class GoodsTotalPrice(
        val specsId: Int? = null,
        var payAmount: Int? = null
    )

    @Serializable
    data class RightInfoModel(
        val title: String? = null,
        val validTime: String? = null
    )

    @Serializable
    data class AgreementModel(
        val title: String? = null,
        val route: String? = null,
    )

    /**
     * Constants are matched by name only, so renaming one changes which type strings resolve to
     * it.
     */
    enum class Type {
        ARTICLE, COLUMN, VIP, PERMANENT, SINGLEVIDEO, UNKNOWN, PACK, FINANCIALCIRCLE
    }

    @Serializable
    data class PurchaseInfo(
        val agreements: List<AgreementModel>? = null,
        val coupons: List<CouponInfo?>? = null,
        val displayButtonText: String? = null,
        val currentPriceText: String? = null,
        val name: String? = null,
        val price: Int? = null,
        val specsId: Int? = null,
        val upgradeTips: String? = null,
        val tag: String? = null,
        val validTime: String? = null,
        val prefixUnit: String? = null,
        val vipDiscount: VipDiscountModel? = null,
        val originalPriceText: String? = null,
        val relevances: List<RightInfoModel?>? = null,
        val badge: String? = null,
        val priceName: String? = null,
        val productId: String? = null,
        val vipProductId: String? = null,
        val originalProductId: String? = null,
        val priority: Int? = null,
        val vipType: UserInfo.Membership.Type? = null,
        val rightDescription: RightDescription? = null
    ) {
        /**
         * These body properties are not constructor parameters, so the data-class copy and
         * toString leave them out and equals and hashCode ignore them.
         */
        var checked: Boolean? = false
        /**
         * Takes currentPriceText once at construction; later writes to either value do not carry
         * over to the other.
         */
        var extraDisplayPrice: String? = currentPriceText
        var currency: String = "CNY"

        // Only the displayed offer fields take part; agreements, ids, vip data and selection state are ignored.
        override fun equals(other: Any?): Boolean {
            if (other == null) return false
            if (this === other) return true
            if (other !is PurchaseInfo) return false
            // Lists compare element by element, including null entries, so the same coupons in a
            // different order make two offers unequal.
            return other.coupons == coupons &&
                other.displayButtonText == displayButtonText &&
                other.currentPriceText == currentPriceText &&
                other.name == name &&
                other.price == price &&
                other.specsId == specsId &&
                other.upgradeTips == upgradeTips &&
                other.tag == tag &&
                other.validTime == validTime &&
                other.prefixUnit == prefixUnit &&
                other.vipDiscount == vipDiscount &&
                other.originalPriceText == originalPriceText &&
                other.relevances == relevances
        }

        /**
         * Hashes exactly the thirteen fields equals compares; a field added to one must be added
         * to the other so equal offers keep equal hashes.
         */
        override fun hashCode(): Int {
            return Objects.hash(
                coupons, displayButtonText, currentPriceText, name, price, specsId, upgradeTips, tag,
                validTime, prefixUnit, vipDiscount, originalPriceText, relevances
            )
        }

        @Serializable
        data class RightDescription(
            val title: String? = null,
            val rightDescriptionList: List<String>? = null
        )
    }
}
