/*
 * Declares question-and-answer calls: asking interest, editing and deleting answers, likes, lists,
 * comments, replies and question details. Most calls POST a JSON body. Withdrawing interest uses a
 * DELETE with a body on the same path used to register it. Results come back as Observables of
 * HttpResult, with Any where the payload is ignored.
 */
package com.callenia.luyan.network.api

import com.callenia.luyan.network.model.HttpResult
import com.callenia.luyan.network.model.qa.CommentAnswer
import com.callenia.luyan.network.model.qa.CommentListReq
import com.callenia.luyan.network.model.qa.CommentListResp
import com.callenia.luyan.network.model.qa.CompanyQAListReq
import com.callenia.luyan.network.model.qa.CompanyQAListRsp
import com.callenia.luyan.network.model.qa.EditAnswer
import com.callenia.luyan.network.model.qa.QADetail
import com.callenia.luyan.network.model.qa.QAIdRequest
import com.callenia.luyan.network.model.qa.QAItem
import com.callenia.luyan.network.model.qa.QALike
import com.callenia.luyan.network.model.qa.QAListReq
import com.callenia.luyan.network.model.qa.ReplyComment

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST

/**
 * Deleting an answer is a POST with a QAIdRequest, not an HTTP DELETE.
 */
interface QAndA {
    /**
     * 我想问
     */
    @POST("question/want-ask")
    fun wantToAsk(@Body params: QAIdRequest): Observable<HttpResult<Any>>

    /**
     * 取消我想问
     */
    @HTTP(method = "DELETE", path = "question/want-ask", hasBody = true)
    fun notWantAnymore(@Body params: QAIdRequest): Observable<HttpResult<Any>>

    /**
     * 编辑回答
     */
    @POST("question/modify-content")
    fun editAnswer(@Body params: EditAnswer): Observable<HttpResult<Any>>

    /**
     * 删除回答
     */
    @POST("question/answer-content")
    fun deleteAnswer(@Body params: QAIdRequest): Observable<HttpResult<Any>>

    /**
     * 点赞
     */
    @POST("question/like")
    fun like(@Body params: QALike): Observable<HttpResult<Any>>

    /**
     * 取消点赞
     */
    @POST("question/cancel-like")
    fun disLike(@Body params: QALike): Observable<HttpResult<Any>>

    /**
     * 最新回答
     */
    @POST("question/latest-qa")
    fun getLatestQAList(@Body params: QAListReq): Observable<HttpResult<List<QAItem>>>

    /**
     * 公司问答列表
     */
    @POST("question/company-qa")
    fun getCompanyQAList(@Body params: CompanyQAListReq): Observable<HttpResult<CompanyQAListRsp>>

    /**
     * This overload hits the same path as the one above but sends a QAListReq and expects a plain
     * list of QAItem. Kotlin picks between them by the argument's type, and Gson must fit the
     * reply to whichever shape is chosen.
     */
    @POST("question/company-qa")
    fun getCompanyQAList(@Body params: QAListReq): Observable<HttpResult<List<QAItem>>>



    /**
     * 评论回答
     */
    @POST("question/comment")
    fun commentAnswer(@Body params: CommentAnswer): Observable<HttpResult<Any>>

    /**
     * 回复评论
     */
    @POST("question/reply-comment")
    fun replyComment(@Body params: ReplyComment): Observable<HttpResult<Any>>

    /**
     * 获取所有回答的评论列表
     */
    @POST("question/answer-comments ")
    fun getCommentList(@Body params: CommentListReq): Observable<HttpResult<CommentListResp>>

    /**
     * 问题详情
     */
    @POST("question/details")
    fun getQADetail(@Body params: QAIdRequest): Observable<HttpResult<QADetail>>

}
