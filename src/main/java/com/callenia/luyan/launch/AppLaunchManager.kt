package com.callenia.luyan.launch

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.callenia.android.baseextensions.tools.ContextProvider
import com.callenia.android.baseextensions.tools.PackageInfoUtil
import com.callenia.android.gurukit.phonenumberauth.NumberAuthActivity
import com.callenia.android.gurukit.phonenumberauth.NumberAuthManager
import com.callenia.android.gurukit.phonenumberauth.NumberAuthModel
import com.callenia.android.gurukit.utils.router.GuruRouter
import com.callenia.android.gurukit.utils.shareUtils.socialshare.SinaShareUtil as KitSinaShareUtil
import com.callenia.android.gurukit.webview.GuruWebViewManager
import com.callenia.android.gurunetwork.networking.GuruNetwork
import com.callenia.android.gurunetwork.networking.GuruRequest
import com.callenia.android.gurunetwork.networking.SpecialPlatform
import com.callenia.android.gurunetwork.roadshowapi.RoadshowAPI
import com.callenia.android.gurunetwork.server.ServerProvider
import com.callenia.android.guruuicomponent.utils.ToastUtils
import com.callenia.android.statistic.Statistic
import com.callenia.android.statistic.StatisticConfig
import com.callenia.luyan.R
import com.callenia.luyan.app.App
import com.callenia.luyan.app.LoginHelper
import com.callenia.luyan.main.SplashActivity
import com.callenia.luyan.network.scheduleworks.ContactSyncWorker
import com.callenia.luyan.nim.NimHelper
import com.callenia.luyan.util.logPageFinished
import com.callenia.luyan.util.logPageStart
import com.callenia.luyan.util.router.PageRouter
import com.callenia.luyan.util.shareUtils.socialshare.SinaShareUtil
import com.callenia.luyan.util.user.GuruUserService
import com.github.kittinunf.result.Result
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.openapi.WBAPIFactory
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.lang.ref.WeakReference
import java.net.HttpCookie
import java.util.concurrent.TimeUnit

/**
 * The app's start-up set-up, in the steps the start calls:
 * - [setup] (Application.onCreate): context holders (toasts too), network identity, route table, web-view
 *   delegate, statistics log; and, when the licence was agreed on an earlier launch, the set-up
 *   that waits for it.
 * - [setupSentry], [setupNim] (MyApplication.onCreate).
 * - [setupWhenLicenceAgreed] (the splash's agree buttons): the set-up that touches the device or
 *   third-party SDKs, run only after the user agreed to the licence.
 * - [setupLazyOnce] (MainActivity): background work that waits for the main screen.
 */
object AppLaunchManager {

    private const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
    private const val WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY"
    private const val WEIBO_REDIRECT_URL = "https://sns.whalecloud.com/sina2/callback"
    private const val NUMBER_AUTH_SECRET = "YOUR_NUMBER_AUTH_SECRET"
    private const val STATISTIC_UPLOAD_PATH = "/api/statistic/upload"
    private const val CONTACT_SYNC_WORK = "contact_sync"

    private var agreedSetupDone = false
    private var lazySetupDone = false

    /** The activity last resumed and the open number-auth page, for the number-auth callback, which is given neither. */
    private var resumedActivity: WeakReference<Activity>? = null
    private var numberAuthActivity: WeakReference<Activity>? = null

    fun setup() {
        val app = App.instance
        ContextProvider.context = app
        PackageInfoUtil.update(app)
        ToastUtils.init(app)
        app.registerActivityLifecycleCallbacks(ResumedActivityTracker)

        GuruNetwork.update(SpecialPlatform.Roadshow)
        GuruNetwork.userDelegate = GuruUserService

        PageRouter.initRouteMap()
        // The app's own links (the Mine tab's, the subscriptions tab's) reach its routes.
        GuruRouter.setup(listOf("http", "https"), listOf("app.example", "luyan.example"), listOf(), listOf())

        val debuggable = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        @Suppress("UNCHECKED_CAST")
        GuruWebViewManager.setup(
            GuruClubWebViewDelegate,
            SpecialPlatform.Roadshow.type,
            debuggable,
            GuruUserService.cookiesLiveData as MutableLiveData<List<HttpCookie>>,
            GuruUserService.loginStatusLiveData,
        )

        val licenceAgreed = SplashActivity.isLicenceAgreed()
        Statistic.init(app, StatisticConfig().apply {
            uploadBaseUrl = ServerProvider.url
            uploadPath = STATISTIC_UPLOAD_PATH
            isDebugging = debuggable
        }, licenceAgreed)

        // On a launch after the licence was agreed the splash shows no dialog, so this is where
        // that set-up runs.
        if (licenceAgreed) {
            setupWhenLicenceAgreed(app)
        }
    }

    /** No crash-report SDK is in the build, so there is nothing to start. */
    fun setupSentry(application: Application) {
    }

    /** No crash-report SDK is in the build, so there is no user to report to it. */
    fun updateSentryUser() {
    }

    /**
     * Configures NIM with the app's options. The SDK itself starts later, where the live chat
     * needs it (NimHelper.init), and logs in there.
     */
    fun setupNim(context: Context) {
        NimHelper.setup(context, null)
    }

    /**
     * The set-up that reads the device or hands data to third parties: phone-number sign-in,
     * Baidu statistics, WeChat and Weibo registration. Runs once, and only once the user agreed to
     * the licence (a call before that does nothing).
     */
    fun setupWhenLicenceAgreed(context: Context) {
        if (agreedSetupDone || !SplashActivity.isLicenceAgreed()) {
            return
        }
        agreedSetupDone = true
        val app = context.applicationContext

        NumberAuthManager.init(app, numberAuthModel(app), NumberAuthCallback)
        Statistic.startThirdParty(app)

        WXAPIFactory.createWXAPI(app, WECHAT_APP_ID, true).registerApp(WECHAT_APP_ID)
        // The Weibo SDK loads its native library on registration; where the device has none,
        // Weibo sharing is left unregistered and the rest of the start goes on. The registered API
        // is the one the share sheets (app and gurukit) ask whether Weibo is installed and send with.
        try {
            SinaShareUtil.wbApi = WBAPIFactory.createWBAPI(app).apply { registerApp(app, AuthInfo(app, WEIBO_APP_KEY, WEIBO_REDIRECT_URL, "")) }
            KitSinaShareUtil.wbApi = SinaShareUtil.wbApi
        } catch (e: Throwable) {
            Log.w("CatchAll", e)
        }
    }

    /**
     * Once per process, when the main screen opens: the hourly background sync of the contact
     * book (ContactDataHelper syncs at most once an hour and only for a signed-in user).
     */
    fun setupLazyOnce(activity: Activity) {
        if (lazySetupDone) {
            return
        }
        lazySetupDone = true
        val app = activity.applicationContext
        // Library manifests are not merged into the app's, so WorkManager's own start-up
        // initializer may not have run.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, Configuration.Builder().build())
        }
        val request = PeriodicWorkRequestBuilder<ContactSyncWorker>(1, TimeUnit.HOURS).build()
        WorkManager.getInstance(app)
            .enqueueUniquePeriodicWork(CONTACT_SYNC_WORK, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    private fun numberAuthModel(context: Context): NumberAuthModel =
        NumberAuthModel.Builder(NUMBER_AUTH_SECRET, R.drawable.ic_launcher)
            .privacyList(
                listOf(
                    Pair(context.getString(R.string.text_user_agreement), "https://m.vendor.example/protocol/roadshow.html"),
                    Pair(context.getString(R.string.text_privacy_policies), "https://www.vendor.example/privacy-policy"),
                )
            )
            .create()

    /**
     * The one-click token is exchanged for a session at /user/get-mobile/v1 and signs the user in
     * as the SMS login does; any other way goes to the SMS login page.
     */
    private object NumberAuthCallback : NumberAuthManager.NumberAuthClickCallback {
        override suspend fun onReceivedTokenForResult(token: String, promote: String?): Boolean {
            val result = GuruRequest.await(RoadshowAPI.PhoneNumberAuth(token))
            val login = (result as? Result.Success)?.value ?: return false
            LoginHelper.login(login)
            numberAuthActivity?.get()?.finish()
            return true
        }

        override fun switchToAnotherLogin() {
            PageRouter.openLogin(resumedActivity?.get() ?: App.instance)
        }
    }

    private object ResumedActivityTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            resumedActivity = WeakReference(activity)
            logPageStart(activity)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (activity is NumberAuthActivity) {
                numberAuthActivity = WeakReference(activity)
            }
        }
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) = logPageFinished(activity)
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
