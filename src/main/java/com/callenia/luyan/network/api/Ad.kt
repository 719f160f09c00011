/*
 * Declares a GET for guide-page data, whose reply is decoded directly rather than wrapped in
 * HttpResult.
 */
package com.callenia.luyan.network.api

import com.callenia.luyan.network.model.ad.GuidePageRsp

import io.reactivex.Observable

import retrofit2.http.GET

interface Ad {
    @GET("adapi/ad/lead")
    fun getGuidePage(): Observable<GuidePageRsp>
}
