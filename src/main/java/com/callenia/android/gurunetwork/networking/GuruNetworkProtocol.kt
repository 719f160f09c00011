package com.callenia.android.gurunetwork.networking

/**
 * What the app tells the network layer about itself; a null value falls back to the defaults.
 */
interface GuruNetworkProtocol {
    val appVersionName: String?
    val appVersionCode: Long?
    val deviceId: String?

    fun baseAPIHost(): String?
    fun clientLang(): String?
    fun translateLang(): String?
}
