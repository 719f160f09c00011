/*
 * Keeps the shared base headers that GuruRequest uses, and registers auth, localisation and
 * parameter-encoding interceptors on FuelManager.instance the first time the object is accessed.
 * The headers are rebuilt from the delegate's version and device values whenever the delegate
 * changes or update is called, with package info used when the delegate gives no version. Received
 * cookie strings are parsed, and the user token and session id are passed on to userDelegate.
 */
package com.callenia.android.gurunetwork.networking

import android.os.Build
import android.util.Log
import com.callenia.android.baseextensions.convenience.CatchAllLogMode
import com.callenia.android.baseextensions.extensions.filterNotNullValues
import com.callenia.android.baseextensions.tools.PackageInfoUtil
import com.callenia.android.gurunetwork.networking.interceptor.AuthRequestInterceptor
import com.callenia.android.gurunetwork.networking.interceptor.AuthResponseInterceptor
import com.callenia.android.gurunetwork.networking.interceptor.L10nRequestInterceptor
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.interceptors.ParameterEncoder
import java.net.HttpCookie

object GuruNetwork {

    private const val defaultPlatform = "android"

    const val USER_TOKEN = "user_token"

    const val JSESSIONID = "JSESSIONID"

    init {
        GuruRequest.baseHeaders = getDefaultHeaders()

        // These interceptors go on the process-wide FuelManager singleton, so they apply to any
        // request made through that instance.
        val fuelManager = FuelManager.instance
        fuelManager.addRequestInterceptor(AuthRequestInterceptor)
        fuelManager.addResponseInterceptor(AuthResponseInterceptor)
        fuelManager.addRequestInterceptor(L10nRequestInterceptor)
        fuelManager.addRequestInterceptor(ParameterEncoder)
    }

    var delegate: GuruNetworkProtocol? = null
        set(value) {
            // Rebuilding from the defaults here drops any additionalHeaders that an earlier update
            // call added.
            field = value
            GuruRequest.baseHeaders = getDefaultHeaders()
        }

    /**
     * Reads the live header, so a platform entry passed through update's additionalHeaders is
     * returned here; falls back to "android" when no headers are set or the key is missing.
     */
    val platform: String get() = GuruRequest.baseHeaders?.get("platform") ?: defaultPlatform

    private fun getDefaultHeaders(): Map<String, String> {
        // Delegate values win over package info; when both sources give null, filterNotNullValues
        // leaves the key out.
        val shortVersion = delegate?.appVersionName ?: PackageInfoUtil.versionName
        val buildNumber = delegate?.appVersionCode?.toString() ?: PackageInfoUtil.versionCode?.toString()
        // A missing deviceId becomes an empty string, so the Central header is always present.
        val centralCode = delegate?.deviceId.orEmpty()

        return mapOf(
            "FromApp" to "true",
            "Cache-Control" to "no-cache",
            "shortVersion" to shortVersion,
            "buildNumber" to buildNumber,
            "systemVersion" to Build.VERSION.SDK_INT.toString(),
            "platform" to defaultPlatform,
            "Central" to centralCode
        ).filterNotNullValues()
    }

    fun update(specialPlatform: SpecialPlatform? = null, additionalHeaders: Map<String, String>? = null) {
        // Each call starts again from the defaults, so headers from a previous update are lost
        // unless they are passed again.
        val headers = getDefaultHeaders().toMutableMap()

        specialPlatform?.let {
            // Only stored; it is not written into the headers.
            this.specialPlatform = specialPlatform
        }

        additionalHeaders?.let {
            // Entries here replace defaults that have the same key.
            headers.putAll(additionalHeaders)
        }

        GuruRequest.baseHeaders = headers
    }

    var specialPlatform: SpecialPlatform = SpecialPlatform.Android

    var userDelegate: GuruNetworkUserDelegate? = null

    fun didReceiveCookies(cookiesStringList: Collection<String>?) {
        if (cookiesStringList.isNullOrEmpty()) return
        // Cookie headers that fail to parse are logged and skipped
        val cookies = cookiesStringList.mapNotNull { cookieString ->
            val mode = CatchAllLogMode.FULL
            try {
                // One string can hold several cookies, hence the flatten below; for example,
                // "user_token=abc" gives one cookie named user_token with value abc.
                HttpCookie.parse(cookieString)
            } catch (e: Throwable) {
                when (mode) {
                    CatchAllLogMode.FULL -> Log.w("CatchAll", e)
                    CatchAllLogMode.SIMPLE -> Log.w(
                        "CatchAll",
                        "${e.javaClass.simpleName}: ${e.message?.takeIf { it.isNotBlank() } ?: "unknown error"}"
                    )
                    CatchAllLogMode.NONE -> {}
                }
                null
            }
        }.flatten()
        // For each name the first matching cookie is used, and a name found in no string gives
        // null; the raw strings are passed along as they are.
        userDelegate?.updateAuthCredentials(
            cookies.firstOrNull { it.name == USER_TOKEN }?.value,
            cookies.firstOrNull { it.name == JSESSIONID }?.value,
            cookiesStringList.toList()
        )
    }
}
