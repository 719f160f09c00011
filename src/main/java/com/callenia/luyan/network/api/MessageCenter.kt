/*
 * Declares calls for notification summaries and for a notification's detail list, both wrapped in
 * HttpResult.
 */
package com.callenia.luyan.network.api

import com.callenia.luyan.network.model.HttpResult
import com.callenia.luyan.network.model.messageCenter.MessageInfo
import com.callenia.luyan.network.model.messageCenter.MessageListResp

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Url

interface MessageCenter {

    @GET("api/message/v2/notification")
    fun getNotification(): Observable<HttpResult<List<MessageInfo>>>

    /**
     * The caller supplies the whole address. A relative one resolves against the base URL, and an
     * absolute one replaces it.
     */
    @GET
    fun getNotificationDetailList(@Url url: String): Observable<HttpResult<MessageListResp>>

}
