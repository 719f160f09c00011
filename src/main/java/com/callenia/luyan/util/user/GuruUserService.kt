/*
 * Keeps the signed-in user's profile, token and cookies in shared preferences and hands them to
 * the networking layer through GuruNetworkUserDelegate. Reads of user load the stored copy lazily.
 * Writes to user save it, copy it into MyApplication, post events, and start or stop
 * UserInfoLooper when the login state flips. The looper calls updateUserInfo, which throttles
 * calls and then fetches the profile through requestData, whose result goes back through the user
 * setter. updateAuthCredentials merges incoming cookies with the stored ones, and a one-time
 * migration on the first main-loop turn builds cookies from the stored token.
 */
package com.callenia.luyan.util.user

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.callenia.android.baseextensions.manager.SharedPreferencesManager
import com.callenia.android.baseextensions.tools.GuruSerialization
import com.callenia.android.gurunetwork.networking.GuruNetworkUserDelegate
import com.callenia.luyan.app.MyApplication
import com.callenia.luyan.main.model.UserDetail
import com.callenia.luyan.mine.model.LoginStatusChangeEvent
import com.callenia.luyan.network.HttpObserver
import com.callenia.luyan.network.NetworkManager
import com.callenia.luyan.network.OkHttpManager
import com.callenia.luyan.network.model.HttpResult
import com.callenia.luyan.util.HttpTool
import com.callenia.luyan.util.SharePrefUtil
import com.callenia.luyan.util.notification.NotificationCenter
import com.callenia.luyan.util.router.PageRouter
import com.google.gson.reflect.TypeToken
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import java.net.HttpCookie
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object GuruUserService : GuruNetworkUserDelegate {

    /**
     * Starts from the stored cookies when the object is created, and the cookies setter posts
     * every later value.
     */
    val cookiesLiveData: MutableLiveData<List<HttpCookie>?> = MutableLiveData(cookies)

    /**
     * Starts false and gets the real state from the post in init, after the migration.
     */
    val loginStatusLiveData = MutableLiveData(false)

    /**
     * A stored user whose uid is 0 or negative still counts as logged out.
     */
    val isLogin: Boolean
        get() {
            val user = user
            return user != null && user.uid > 0
        }

    /**
     * 【自定义UID字符串】
     */
    override var userID: String?
        get() = user?.uid?.toString()
        set(value) {}

    /**
     * 【自定义UID整数】
     */
    val userIDNumber: Int?
        get() = user?.uid

    /**
     * 【自定义用户名字符串】
     */
    override var userName: String?
        get() = user?.nickname
        set(value) {}

    /**
     * 【自定义 token】
     */
    override var token: String?
        get() {
            return SharePrefUtil.getString("HttpToken", "")
        }
        set(value) {
            SharePrefUtil.saveString("HttpToken", value)
        }

    /**
     * 【自定义 JSessionID】
     */
    override var jSessionID: String?
        get() = null
        set(value) {}

    /**
     * While the backing field is null, each read falls back to the stored copy, so a null user
     * costs a preference read and a JSON parse every time.
     */
    var user: UserDetail? = null
        get() {
            if (field == null) {
                field = userStorage
            }
            return field
        }
        set(value) {
            // Comparison uses UserDetail equality, so an equal value skips saving and all events.
            if (field == value) {
                return
            }
            // True only when exactly one of old and new is null. For example, null to A gives
            // count 1, which is a login. A to B gives count 2, so only UserInfoDidChange is
            // posted.
            val shouldNotifyLoginStatusChange = listOf(value, field).filterNotNull().count() == 1
            field = value
            if (shouldNotifyLoginStatusChange) {
                loginStatusLiveData.postValue(field != null)
                EventBus.getDefault().post(UserLoginStatusChange())
                // Reads the field just assigned, so a new user with uid 0 stops the loop rather
                // than starting it.
                if (isLogin) {
                    startLoopTask()
                } else {
                    stopLoopTask()
                }
            }
            userStorage = field
            MyApplication.getInst().user = field

            EventBus.getDefault().post(UserInfoDidChange())
        }

    /**
     * 60,000 ms between refreshes that are not forced.
     */
    private const val USER_INFO_UPDATE_MINIMUM_INTERVAL = 60 * 1000L // ms
    private var lastUpdateTime: Long? = null

    /**
     * The loop starts right away for a stored session. The migration waits for the main looper so
     * it runs after the object is fully built.
     */
    init {
        if (GuruUserService.isLogin) {
            startLoopTask()
        }

        Handler(Looper.getMainLooper()).post {
            migrate20220419()
            loginStatusLiveData.postValue(GuruUserService.isLogin)
        }
    }

    /**
     * Saved as JSON under "user_detail", and reads parse it back each time.
     */
    private var userStorage: UserDetail?
        get() = JSON.parseObject(SharePrefUtil.getString("user_detail",null), UserDetail::class.java)
        private set(value) {
            SharePrefUtil.saveString("user_detail", JSON.toJSON(value ?: "").toString())
        }

    /**
     * 【检查用户是否登录】
     */
    fun isLogin(required: Boolean, context: Context): Boolean {
        if (!required) {
            return isLogin
        }
        if (isLogin) {
            return true
        }
        login(context)
        return false
    }

    /**
     * 【请求用户登录】
     */
    fun login(context: Context) {
        if (isLogin) {
            return
        }
        PageRouter.openNumberAuthLogin(context)
    }

    /**
     * 【请求用户登录】
     * @param handler 登录成功后不会立即调用 handler()，可能需要额外操作（如跳转等）。
     */
    fun requestLogin(context: Context, handler: (UserDetail?) -> Unit) {
        if (isLogin) {
            handler(user)
            return
        }
        PageRouter.openNumberAuthLogin(context)
    }

    /**
     * 【登出】
     */
    fun logout() {
        // The preference wipe comes before user = null, so the setter's write of the empty user
        // happens after the clear.
        SharePrefUtil.clear()
        MyApplication.getInst().logOut()

        try {
            NIMClient.getService(AuthService::class.java).logout()
        } catch (e: Throwable) {
            Log.w("CatchAll", e)
        }

        // Posts the logout events and stops the loop, but only if a user was present.
        user = null
        cookies = null
        HttpTool.uid = "0"
        HttpTool.token = ""
        OkHttpManager.uid = "0"
        OkHttpManager.token = ""
        NotificationCenter.defaultCenter().publish(LoginStatusChangeEvent())
        EventBus.getDefault().post(LoginStatusChangeEvent())
        // Written after the clear, so this flag survives the logout.
        SharePrefUtil.saveBoolean("guide_has_showed",  true)
    }

    private fun startLoopTask() {
        UserInfoLooper.startLoopTask()
    }

    private fun stopLoopTask() {
        UserInfoLooper.stopLoopTask()
    }

    /**
     * A failure, a null result or a nonzero errCode leaves user unchanged. On success the new
     * profile goes through the setter with all its side effects.
     */
    private fun requestData() {
        NetworkManager.userApi.getUserProfile()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HttpObserver(fun(success: Boolean, result: HttpResult<UserDetail>?) {
                if (!success) {
                    return
                }
                val response = result ?: return
                if (response.errCode != 0) {
                    return
                }
                user = response.data
            }))
    }

    /**
     * 【更新用户信息】
     * @param force 是否忽略最小时间间隔，强制更新
     */
    fun updateUserInfo(force: Boolean? = false) {
        if (!isLogin) {
            return
        }
        val currentMills = System.currentTimeMillis()
        // With the last update at t=0, a call at t=30,000 with force=false returns early. A call
        // with force=true or force=null goes ahead, because only an exact false throttles. The
        // first call treats the missing time as 0.
        if ((currentMills - (lastUpdateTime ?: 0L) < USER_INFO_UPDATE_MINIMUM_INTERVAL) && (force == false)) {
            return
        }
        lastUpdateTime = System.currentTimeMillis()
        requestData()
    }

    /**
     * Stored as a JSON list of cookie header strings. HttpCookie.parse can return several cookies
     * per string, so the results are flattened. A bad or missing JSON value reads as null.
     */
    var cookies: List<HttpCookie>?
        get() {
            val strings = SharedPreferencesManager.getUnderlyingString("user.cookies", null)
            val list = strings?.let {
                try {
                    GuruSerialization.gson.fromJson<List<String>>(it, object: TypeToken<List<String>>() {}.type)
                } catch (e: Throwable) {
                    Log.w("CatchAll", e)
                    null
                }
            }
            return list?.map { HttpCookie.parse(it) }?.flatten()
        }
        set(value) {
            SharedPreferencesManager.set("user.cookies", value?.map { cookieToStorageString(it) })
            cookiesLiveData.postValue(value)
        }

    /**
     * Turns maxAge into an absolute expires date when the cookie is saved. For example, maxAge
     * 3600 gives now plus 3,600,000 ms in GMT. A negative maxAge, the session default, writes no
     * expires.
     */
    private fun cookieToStorageString(cookie: HttpCookie): String {
        val builder = StringBuilder("${cookie.name}=${cookie.value.orEmpty()}")
        cookie.domain?.let { builder.append("; domain=").append(it) }
        cookie.path?.let { builder.append("; path=").append(it) }
        if (cookie.maxAge >= 0) {
            val format = SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss 'GMT'", Locale.US)
            format.timeZone = TimeZone.getTimeZone("GMT")
            builder.append("; expires=").append(format.format(Date(System.currentTimeMillis() + cookie.maxAge * 1000L)))
        }
        return builder.toString()
    }

    /**
     * Stored as a JSON boolean. A missing or unparsable value reads as false.
     */
    private var isMigrated20220419: Boolean
        get() {
            val string = SharedPreferencesManager.getUnderlyingString("user.isMigrated20220419", null)
            val migrated = string?.let {
                try {
                    GuruSerialization.gson.fromJson<Boolean>(it, object: TypeToken<Boolean>() {}.type)
                } catch (e: Throwable) {
                    Log.w("CatchAll", e)
                    null
                }
            }
            return migrated ?: false
        }
        private set(value) {
            SharedPreferencesManager.set("user.isMigrated20220419", value)
        }

    /**
     * 【更新登录凭证】
     */
    override fun updateAuthCredentials(token: String?, jSessionID: String?, cookies: List<String>) {
        // 忽略 jSessionID

        token?.run {
            // 本地保存 token
            this@GuruUserService.token = token
        }

        // Strings that fail to parse are dropped, and so are cookies with no name, no domain, or
        // that have expired.
        val newCookies = cookies?.mapNotNull {
            try {
                HttpCookie.parse(it)
            } catch (e: Throwable) {
                Log.w("CatchAll", e)
                null
            }
        }.orEmpty().flatten()
            .filter { !it.name.isNullOrBlank() && !it.domain.isNullOrBlank() }
            .filter { !it.hasExpired() }

        // An empty result leaves the stored cookies untouched.
        if (newCookies.isNotEmpty()) {
            // A stored cookie with the same name, domain and path as a new one is replaced, and
            // expired stored cookies are dropped.
            val oldCookies = GuruUserService.cookies?.filterNot {
                return@filterNot newCookies.any { newCookie ->
                    newCookie.name == it.name && newCookie.domain == it.domain && newCookie.path == it.path
                }
            }?.filter { !it.hasExpired() }.orEmpty()

            // New cookies come first in the saved list.
            val finalCookies = newCookies + oldCookies

            // 合并保存 cookie
            GuruUserService.cookies = finalCookies
        }
    }

    /**
     * The body is empty. Calling it only makes sure the object's initializer has run.
     */
    fun start() {
    }

    /**
     * Runs at most once. The flag is set even when the user is logged out, so a later login never
     * triggers it.
     */
    private fun migrate20220419() {
        if (isMigrated20220419) {
            return
        }

        // 已登录时把 user_token 加进 cookie 表
        if (isLogin) {
            val cookie1 = HttpCookie("user_token", token)
            cookie1.domain = ".newsportal.example"
            cookie1.path = "/"

            val cookie2 = HttpCookie("user_token", token)
            cookie2.domain = ".financeportal.example"
            cookie2.path = "/"

            // Replaces any stored cookies with two user_token cookies that carry the stored token,
            // one for each domain.
            cookies = listOf(cookie1, cookie2)
        }

        isMigrated20220419 = true

    }
}
