/*
 * Declares roadshow calls for inviting, reminding, exporting, applying, opening applications,
 * listing invitations and participants, managing and searching applicants, and company
 * subscription. Every call is a POST with a JSON body, and every reply is an Observable of
 * HttpResult. Several calls share RoadShowID as their body, so one id object can drive detail,
 * opening and invitation lookups.
 */
package com.callenia.luyan.network.api

import com.callenia.luyan.network.model.HttpResult
import com.callenia.luyan.network.model.roadShow.ApplyInfo
import com.callenia.luyan.network.model.roadShow.InviteContactReq
import com.callenia.luyan.network.model.roadShow.ParticipantInfo
import com.callenia.luyan.network.model.roadShow.RoadShowApplyDetailReq
import com.callenia.luyan.network.model.roadShow.RoadShowApplyExportReq
import com.callenia.luyan.network.model.roadShow.RoadShowApplyManageReq
import com.callenia.luyan.network.model.roadShow.RoadShowApplyRemindReq
import com.callenia.luyan.network.model.roadShow.RoadShowApplyReq
import com.callenia.luyan.network.model.roadShow.RoadShowApplySearchReq
import com.callenia.luyan.network.model.roadShow.RoadShowID
import com.callenia.luyan.network.model.roadShow.RoadShowInvited
import com.callenia.luyan.network.model.roadShow.SignManagmentInfo
import com.callenia.luyan.network.model.roadShow.SubscribeCompany

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The reply payload is typed Any, so callers can read only the wrapper's status.
 */
interface RoadShow {
    @POST("roadshow/invite")
    fun roadShowInviteContact(@Body params : InviteContactReq): Observable<HttpResult<Any>>

    @POST("roadshow/reminder")
    fun roadShowApplyRemind(@Body params : RoadShowApplyRemindReq) : Observable<HttpResult<Any>>

    @POST("roadshow/export-results")
    fun roadShowApplyExport(@Body params : RoadShowApplyExportReq) : Observable<HttpResult<Any>>

    @POST("roadshow/apply")
    fun apply(@Body params : ApplyInfo) : Observable<HttpResult<Any>>

    /**
     * The body is only an id, and the reply is the sign-management view described by
     * SignManagmentInfo.
     */
    @POST("roadshow/details")
    fun roadShowApplyDetail(@Body params : RoadShowID): Observable<HttpResult<SignManagmentInfo>>


    /**
     * This takes the same RoadShowID body as the detail call.
     */
    @POST("roadshow/apply-open")
    fun roadShowApplyOpen(@Body params : RoadShowID): Observable<HttpResult<Any>>

    @POST("roadshow/invitation-list")
    fun roadShowInvited(@Body params : RoadShowID) : Observable<HttpResult<List<RoadShowInvited>>>

    /**
     * This returns a list of participants, while the manage and details calls below return a
     * single ParticipantInfo.
     */
    @POST("roadshow/applys")
    fun roadShowApply(@Body params : RoadShowApplyReq) : Observable<HttpResult<List<ParticipantInfo>>>

    @POST("roadshow/apply-manage")
    fun roadShowApplyManange(@Body params : RoadShowApplyManageReq) : Observable<HttpResult<ParticipantInfo>>

    @POST("roadshow/apply-details")
    fun roadShowApplyDetails(@Body params : RoadShowApplyDetailReq) : Observable<HttpResult<ParticipantInfo>>

    /**
     * Subscribe and unsubscribe share the SubscribeCompany body. Their paths use a capitalised
     * Show/ prefix, unlike the roadshow/ paths above.
     */
    @POST("Show/SubscribeCompany")
    fun subscribeCompany(@Body params: SubscribeCompany): Observable<HttpResult<Any>>

    @POST("Show/UnSubscribeCompany")
    fun unsubscribeCompany(@Body params: SubscribeCompany): Observable<HttpResult<Any>>

    /**
     * This returns the same ParticipantInfo list shape as roadShowApply, so the same list handling
     * can serve both.
     */
    @POST("roadshow/apply-search")
    fun roadShowApplySearch(@Body params : RoadShowApplySearchReq) : Observable<HttpResult<List<ParticipantInfo>>>

}
