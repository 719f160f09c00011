/*
 * Declares account calls: profile, login, verification code, real-name status, auth info,
 * industries, profile updates, and company recommendation and subscription. GET calls take no
 * body, and POST calls send Gson-encoded request objects. Every reply is an Observable of
 * HttpResult.
 */
package com.callenia.luyan.network.api

import com.callenia.luyan.main.model.UserDetail
import com.callenia.luyan.network.model.HttpResult
import com.callenia.luyan.network.model.user.IndustryItem
import com.callenia.luyan.network.model.user.LoginReq
import com.callenia.luyan.network.model.user.LoginRsp
import com.callenia.luyan.network.model.user.RealNameValidateRsp
import com.callenia.luyan.network.model.user.RecommendCompanyItem
import com.callenia.luyan.network.model.user.UpdateUserReq
import com.callenia.luyan.network.model.user.UserAuthInfo
import com.callenia.luyan.network.model.user.VerifyCodeReq
import com.callenia.luyan.network.model.user.VerifyCodeRsp

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface User {

    /**
     *  获取用户信息
     */
    @GET("UserProfile/v2/GetMyProfile")
    fun getUserProfile(): Observable<HttpResult<UserDetail>>

    /**
     * 登陆相关的api
     */
    @POST("user/login")
    fun login(@Body params: LoginReq): Observable<HttpResult<LoginRsp>>

    /**
     * 发送验证码
     */
    @POST("Account/PostRegVerifyCode")
    fun requesVerifyCode(@Body params: VerifyCodeReq): Observable<HttpResult<VerifyCodeRsp>>

    /**
     * No parameters are sent, so the server must work out the user from the request, for example
     * from headers the OkHttp client adds.
     */
    @GET("apply-attestation/details")
    fun realNameValidateStatus(): Observable<HttpResult<RealNameValidateRsp>>

    /**
     * This is a GET with no body, returning a UserAuthInfo payload.
     */
    @GET("user/isAuth")
    fun getAuthInfo(): Observable<HttpResult<UserAuthInfo>>

    /**
     * The reply is a list of IndustryItem, which may be empty or null inside HttpResult.
     */
    @GET("user/industry")
    fun getIndustry(): Observable<HttpResult<List<IndustryItem>>>

    @POST("user/modify-profile")
    fun updateProfile(@Body params: UpdateUserReq): Observable<HttpResult<Any>>

    @GET("user/company-recommend")
    fun getCompanyRecommend(): Observable<HttpResult<List<RecommendCompanyItem>>>

    /**
     * Gson encodes the list as a bare JSON array of integers. This differs from
     * RoadShow.subscribeCompany, which sends a SubscribeCompany object.
     */
    @POST("user/subscriberCompany")
    fun subscribeCompany(@Body company: List<Int>): Observable<HttpResult<Any>>
}
