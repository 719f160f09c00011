/*
 * Host-app hooks that GuruWebViewInterface calls through GuruWebViewManager.delegate when page
 * JavaScript asks for login, sharing, purchases or user details. With no delegate set, those calls
 * do nothing or give null or false.
 */
package com.callenia.android.gurukit.webview

import android.content.Context

interface GuruWebViewDelegate {

    fun getLanguage(): String?

    fun share(
        context: Context,
        title: String?,
        summary: String?,
        url: String?,
        imgUrl: String?,
        shareType: String?,
    )

    fun shareImage(context: Context, uriString: String?)

    fun doLogin(context: Context, promote: String?)


    fun doPurchase(context: Context, orderId: String?)

    fun isLogined(): Boolean

    fun getUserId(): Int?

    fun mallPurchaseItem(context: Context, groupId: String?)
}
