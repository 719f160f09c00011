/*
 * Mirrors a LiveData list of HttpCookie values into the WebView CookieManager and keeps shared
 * WebView settings in one singleton. setup stores the delegate, platform, debug flag and login
 * LiveData. It then observes the cookie LiveData, so each new list flows into syncCookies. A null
 * or empty list wipes every cookie; otherwise each cookie that has a domain is set under that
 * domain and the store is flushed.
 */
package com.callenia.android.gurukit.webview

import android.webkit.CookieManager
import androidx.lifecycle.MutableLiveData
import java.net.HttpCookie

object GuruWebViewManager {

    var delegate: GuruWebViewDelegate? = null

    var platform : String?  = null

    var isDebuggable: Boolean = false

    var loginStatusLiveData: MutableLiveData<Boolean>? = null

    fun setup(
        delegate: GuruWebViewDelegate,
        platform : String?,
        isDebuggable: Boolean,
        cookiesLiveData: MutableLiveData<List<HttpCookie>>,
        loginStatusLiveData: MutableLiveData<Boolean>,
    ) {
        this.delegate = delegate
        this.platform = platform
        this.isDebuggable = isDebuggable
        this.loginStatusLiveData = loginStatusLiveData
        // observeForever has no lifecycle owner, so this observer is never removed, and each
        // further setup call adds another one.
        cookiesLiveData.observeForever {
            syncCookies(it)
        }
    }

    fun syncCookies(newCookies: List<HttpCookie>?) {
        // clear
        if (newCookies.isNullOrEmpty()) {
            clearCookies()
            return
        }

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)

        newCookies.map {
            val domain = it.domain
            // Version 0 makes toString emit plain name=value, not the attribute form with
            // quoted value and $-prefixed attributes.
            it.version = 0
            val cookie = it.toString()
            // A cookie with a null or blank domain is skipped, so nothing is set for it.
            if (domain.isNullOrBlank()) {
                null
            } else {
                Pair(domain, cookie)
            }
        }.mapNotNull { domainAndCookie ->
            domainAndCookie?.let { (domain, cookie) ->
                cookieManager.setCookie(domain, cookie)
            }
        }
        cookieManager.flush()
    }

    fun clearCookies() {
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
    }
}
