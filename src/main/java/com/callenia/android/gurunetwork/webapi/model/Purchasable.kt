package com.callenia.android.gurunetwork.webapi.model

/**
 * Content that may be sold; purchaseInfo tells its price and whether it was bought.
 */
interface Purchasable {
    var purchaseInfo: PurchaseInfo?
}
