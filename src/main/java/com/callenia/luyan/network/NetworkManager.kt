/*
 * Builds Retrofit implementations of each API interface and keeps one instance of each. Every
 * property is lazy, so an interface is created on first access and reused afterwards. Creation
 * goes through createApi. That call picks a shared OkHttp client, sets the base URL from
 * RoadShowBusiness, adds an RxJava 2 adapter that subscribes on the io scheduler, and adds Gson
 * for bodies.
 */
package com.callenia.luyan.network

import com.callenia.luyan.network.api.Ad
import com.callenia.luyan.network.api.ContactsApi
import com.callenia.luyan.network.api.MessageCenter
import com.callenia.luyan.network.api.QAndA
import com.callenia.luyan.network.api.RoadShow
import com.callenia.luyan.network.api.User

import io.reactivex.schedulers.Schedulers

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 *
 *
 * Api封装类
 *
 */
object NetworkManager {

    /**
     * 获取用户基本信息的Api
     */
    val userApi: User by lazy { createApi<User>(User::class.java) }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first accesses still build only one
     * instance.
     */
    val adApi: Ad by lazy { createApi<Ad>(Ad::class.java) }


    val qAApi: QAndA by lazy { createApi<QAndA>(QAndA::class.java) }

    val messageCenter: MessageCenter by lazy { createApi<MessageCenter>(MessageCenter::class.java) }

    val roadShow : RoadShow by lazy { createApi<RoadShow>(RoadShow::class.java)}

    val contacts : ContactsApi by lazy { createApi<ContactsApi>(ContactsApi::class.java)}




    //region Common
    /**
     * 创建 API
     * @param apiClass api 类对应的上下文 Class 对象
     */
    fun <T> createApi(apiClass: Class<*>): T = createApi<T>(apiClass, false)

    /**
     * 创建 API
     * @param apiClass api 类对应的上下文 Class 对象
     * @param timeoutLong 是否可以较长的超时时间
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> createApi(apiClass: Class<*>, timeoutLong: Boolean): T {
        // The public overload always passes false, so properties created here use the ordinary
        // client.
        val client = if (timeoutLong) {
            OkHttpManager.getInstance().okHttpLongTimeClient
        } else {
            OkHttpManager.getInstance().okHttpClient
        }
        // The base URL is read once per build. Because the properties cache their result, a later
        // change to ServerProvider.url does not reach an already created API. The unchecked cast
        // means a T that does not match apiClass fails with ClassCastException where the result is
        // used.
        return Retrofit.Builder()
            .client(client)
            .baseUrl(RoadShowBusiness.URL)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(apiClass) as T
    }
    //endregion

}
