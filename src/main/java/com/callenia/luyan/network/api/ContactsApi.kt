/*
 * Declares contact and tag calls as Retrofit Observables resolved against the shared base URL.
 * Contacts and tags each use one path for fetching with GET, uploading with POST and deleting.
 * Every reply is wrapped in HttpResult, and write calls ignore the payload type by using Any.
 */
package com.callenia.luyan.network.api

import com.callenia.luyan.bean.Contacts
import com.callenia.luyan.mine.bean.Tag
import com.callenia.luyan.network.model.HttpResult
import com.callenia.luyan.network.model.contacts.ContactIdReq
import com.callenia.luyan.network.model.contacts.TagIdReq
import com.callenia.luyan.network.model.contacts.UploadContacts
import com.callenia.luyan.network.model.contacts.UploadTags

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST

interface ContactsApi {

    /**
     * This path is relative, so it is appended to the base URL's path.
     */
    @GET("member-contacts")
    fun getContacts(): Observable<HttpResult<List<Contacts>>>

    @POST("member-contacts")
    fun uploadContacts(@Body params : UploadContacts) : Observable<HttpResult<Any>>

    /**
     * Retrofit's plain DELETE annotation cannot take a body, so the generic HTTP form with hasBody
     * = true is needed to send the id payload.
     */
    @HTTP(method = "DELETE", path = "member-contacts", hasBody = true)
    fun deleteContacts(@Body params : ContactIdReq) : Observable<HttpResult<Any>>

    @POST("member-contact-tags")
    fun uploadTags(@Body params: UploadTags): Observable<HttpResult<Any>>

    @GET("member-contact-tags")
    fun getTags(): Observable<HttpResult<List<Tag>>>

    @HTTP(method = "DELETE", path = "member-contact-tags", hasBody = true)
    fun deleteTags(@Body params : TagIdReq): Observable<HttpResult<Any>>

}
