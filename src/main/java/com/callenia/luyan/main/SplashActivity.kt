/*
 * Runs the launch screen: it first makes sure the user has accepted the current license version,
 * then starts the version-check and ad requests, a countdown label and a three-second one-shot
 * timer. When that timer fires, checkUpdateApk reads whatever versionInfo the version request has
 * stored by then and either shows the update dialog or opens MainActivity. showMainActivity uses
 * adInfo and isNeedOpenAd to decide whether to also route to the ad link. SplashSharePref keeps
 * the accepted license version and the day of the last update prompt across launches.
 */
package com.callenia.luyan.main

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.alibaba.fastjson.JSON
import com.callenia.android.baseextensions.extensions.formatStringWithSpan
import com.callenia.android.guruuicomponent.dialog.TextViewDialog
import com.callenia.android.guruuicomponent.imageload.loadImageUrl
import com.callenia.android.guruuicomponent.color.getColorCompat
import com.callenia.luyan.R
import com.callenia.luyan.app.App
import com.callenia.luyan.app.MyApplication
import com.callenia.luyan.config.UpdateManager
import com.callenia.luyan.contacts.ContactDataHelper
import com.callenia.luyan.databinding.ActStartupBinding
import com.callenia.luyan.home.api.AdMessage
import com.callenia.luyan.home.api.AdMessage.Companion.AdInfo
import com.callenia.luyan.home.api.AdMessage.Companion.ReqMsg
import com.callenia.luyan.home.api.AdMessage.Companion.ServerMsg
import com.callenia.luyan.launch.AppLaunchManager
import com.callenia.luyan.main.helper.ExitAppDialog
import com.callenia.luyan.main.helper.FeaturesGuideHelper
import com.callenia.luyan.main.helper.UpdateDialogHelper
import com.callenia.luyan.main.model.CheckVersionMessage
import com.callenia.luyan.main.model.UpdateCancel
import com.callenia.luyan.main.model.VersionInfo
import com.callenia.luyan.network.LoadCallBack
import com.callenia.luyan.network.OkHttpManager
import com.callenia.luyan.util.ToastUtil
import com.callenia.luyan.util.router.PageRouter

import java.io.IOException
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

import kotlin.system.exitProcess

import okhttp3.Call
import okhttp3.Response

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 闪屏页
 */
class SplashActivity : FragmentActivity() {

    /**
     * Created on first use; it reports whether an APK for a given version is already present,
     * installs it, or starts the download service.
     */
    private val updateManager by lazy { UpdateManager.newInstance(this) }
    /**
     * Countdown length in milliseconds; onTick writes the remaining time back here.
     */
    private var delay = 3000L
    /**
     * Set only in onDestroy; checkUpdateApk reads it so a destroyed screen does not open
     * MainActivity.
     */
    private var destroy: Boolean = false
    /**
     * True after the dialog starts a download and false again after an UpdateCancel event; it
     * decides what the dialog's close button does.
     */
    private var isDownloading: Boolean = false
    /**
     * Chooses both the positive button label and whether that button installs or downloads.
     */
    private var hasApk: Boolean = false
    private val mBinding by lazy { ActStartupBinding.inflate(layoutInflater) }
    private val updateDialogHelper by lazy { UpdateDialogHelper(true, this@SplashActivity) }
    /**
     * Computed in checkUpdateApk before showNoticeDialog reads it.
     */
    private var positiveBtn: String? = null
    /**
     * Stays null until the version request succeeds with status "200"; if it is still null when
     * the timer fires, no update dialog is shown.
     */
    private var versionInfo: VersionInfo? = null
    private var timer: CountDownTimer? = null
    /**
     * Set only by openAd; showMainActivity reads it together with adInfo.link.
     */
    private var isNeedOpenAd: Boolean = false
    private var adInfo: AdInfo? = null

    /**
     * Opens the private preferences file on the first call from any method and caches it for the
     * life of the process, so every method checks and fills sp first.
     */
    object SplashSharePref {

        private var sp: SharedPreferences? = null

        private const val SP_NAME = "HLYApp_splash_config"

        fun saveString(context: Context, key: String, value: String) {
            if (sp == null) {
                sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
            }
            sp?.edit()?.putString(key, value)?.apply()

        }

        fun saveInt(context: Context, key: String, value: Int) {
            if (sp == null) {
                sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
            }
            sp?.edit()?.putInt(key, value)?.apply()
        }

        fun getString(context: Context, key: String, defValue: String): String {
            if (sp == null) {
                sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
            }
            // The fallback only applies if sp is null, which cannot happen once it has been
            // assigned on the line above.
            return sp?.getString(key, defValue) ?: ""
        }

        fun getInt(context: Context, key: String, defValue: Int): Int {
            if (sp == null) {
                sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
            }
            return sp?.getInt(key, defValue) ?: 0
        }

        fun saveFloat(context: Context, key: String, value: Float) {
            if (sp == null) {
                sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
            }
            sp?.edit()?.putFloat(key, value)?.apply()
        }

        fun getFloat(context: Context, key: String, defValue: Float): Float {
            if (sp == null) {
                sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
            }
            return sp?.getFloat(key, defValue) ?: 0F
        }
    }

    companion object {
        const val KEY_LAST_CHECK_DAY = "KEY_LAST_CHECK_DAY"
        const val KEY_AGREE_LICENSE = "agree_license_version"
        /**
         * Value written when the license is accepted; changing it makes isLicenceAgreed false for
         * every user until they accept again.
         */
        const val currentLicenseVersion = 20200115

        /**
         * Uses the application instance so it can be called without an activity; the default of -1
         * never equals the current version, so a fresh install counts as not agreed.
         */
        fun isLicenceAgreed(): Boolean = SplashSharePref.getInt(App.instance, KEY_AGREE_LICENSE, -1) == currentLicenseVersion
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApplication.getInst().addActivity(this)
        // Registers before any dialog exists so UpdateCancel events reach onEventSubscribe;
        // onDestroy unregisters.
        EventBus.getDefault().register(this)
        setContentView(mBinding.root)
        // Lets the layout bind its click handlers, such as jump and openAd, to this activity.
        mBinding.handler = this
        // On a fresh install, processLogic is only reached once the license is accepted.
        license()
    }

    /**
     * Called after the license is accepted and again on each new intent, so every call repeats
     * both requests and schedules another update check.
     */
    private fun processLogic() {
        mBinding.tvJump.visibility = View.VISIBLE
        val featuresGuideHelper = FeaturesGuideHelper()
        featuresGuideHelper.getGuideData()
        requestMessage()
        requestAdMessage()
        setTimer()

        // TimerTask runs on the Timer's own thread, so the check is posted to the UI thread, and
        // cancelling inside run makes the timer fire only once. The version response must arrive
        // within these 3000 ms to influence the decision.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread { checkUpdateApk() }
                timer.cancel()
            }
        }, 3000)
        checkAndSyncContact()
    }

    private fun requestAdMessage() {
        val req = ReqMsg()
        // Errors and failures are ignored, so the splash simply shows no ad.
        OkHttpManager.instance.postJsonRequest(AdMessage.uri, object : LoadCallBack<ServerMsg>() {
            override fun onError(call: Call, statusCode: Int, e: Exception) {
            }

            override fun onSuccess(call: Call, response: Response, serverMsg: ServerMsg) {
                runOnUiThread {
                    val code = serverMsg.statusCode
                    if (code != null && code == 200) {
                        val rspMsg = serverMsg.result
                        // A null result returns before assigning, so adInfo keeps its previous
                        // value.
                        adInfo = rspMsg ?: return@runOnUiThread
                        // Avoids touching views after the activity has been destroyed, because the
                        // response can arrive late.
                        if (isDestroyed) {
                            return@runOnUiThread
                        } else {
                            val imgUrl = adInfo?.imgUrl
                            if (imgUrl.isNullOrBlank()) return@runOnUiThread
                        }
                        // The image and the detail layout are revealed only after a successful
                        // response with a non-blank image URL.
                        mBinding.ivAd.loadImageUrl(adInfo?.imgUrl) {
                            it.centerCrop()
                        }
                        mBinding.ivAd.visibility = View.VISIBLE
                        mBinding.adDetailLayout.visibility = View.VISIBLE
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {}
        }, JSON.toJSONString(req), OkHttpManager.HttpMethodType.GET)
    }

    /**
     * Only records the intent to open the ad; the routing happens in showMainActivity.
     */
    fun openAd() {
        isNeedOpenAd = true
    }

    private fun checkAndSyncContact() {
        //启动APP时后台同步通讯录
        ContactDataHelper.backgroundSync(false)
    }

    /**
     * 检查版本
     */
    @SuppressLint("CheckResult")
    internal fun checkUpdateApk() {
        // Only the day of the month is stored. For example, a prompt on the 5th suppresses a
        // prompt on the 5th of the following month.
        val calendar = Calendar.getInstance()
        val nowDay = calendar.get(Calendar.DAY_OF_MONTH)
        val lastCheckDay = SplashSharePref.getInt(this, KEY_LAST_CHECK_DAY, -1)

        // Saved before the comparison, so lastCheckDay still holds the previous launch's day. If
        // the last launch was on the 12th and today is the 13th, the dialog is shown; a second
        // launch on the 13th goes straight on.
        SplashSharePref.saveInt(this, KEY_LAST_CHECK_DAY, nowDay)

        var versionCode = 0
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            // If the lookup fails, versionCode stays 0, so any positive lastVer counts as newer.
            versionCode = packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        versionInfo?.let {
            // A missing lastVer becomes 0, which any installed versionCode satisfies, so
            // MainActivity opens.
            val lastVer = it.lastVer?.toInt() ?: 0

            // This return leaves checkUpdateApk, not just the let block.
            if (destroy) return

            if (versionCode >= lastVer) {
                showMainActivity()
                return
            }
            hasApk = updateManager.checkAPK(lastVer)
            positiveBtn = if (hasApk) {
                getString(R.string.install_now)
            } else {
                getString(R.string.update_now)
            }
            // A flag of 2 skips the once-a-day rule, so the dialog appears on every launch.
            if (it.upgradeFlag == 2) {
                //检测APP更新标志, 2:强制升级
                showNoticeDialog(it)
            } else {
                if (nowDay != lastCheckDay) {
                    //同一天内只提示一次
                    showNoticeDialog(it)
                    return
                } else {
                    showMainActivity()
                }
            }
        } ?: run {
            // Reached when no version response has arrived in time or the request failed.
            if (!destroy) showMainActivity()
        }

    }

    /**
     * Posts the installed version code; a "200" status string stores the result, while any other
     * status or a network error shows a toast.
     */
    private fun requestMessage() {
        val versionCode = try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0
        }

        val req = CheckVersionMessage.ReqMsg()
        req.appId = "YOUR_APP_ID"
        req.appVer = versionCode.toString()
        req.devIden = "unpermission"
        req.osType = "android"
        req.osVer = Build.VERSION.RELEASE
        OkHttpManager.instance.postJsonRequest("/api/app/vercheck",
                object : LoadCallBack<CheckVersionMessage.ServerMsg>() {
                    override fun onFailure(call: Call, e: IOException) {
                        runOnUiThread { ToastUtil.showErrorToast(R.string.net_error) }
                    }

                    override fun onSuccess(call: Call, response: Response, rspMsg: CheckVersionMessage.ServerMsg) {
                        runOnUiThread {
                            if ("200" == rspMsg.statusCode) {
                                versionInfo = rspMsg.result
                            } else {
                                ToastUtil.showErrorToast(rspMsg.message)
                            }
                        }
                    }

                    override fun onError(call: Call, statusCode: Int, e: Exception) {
                        runOnUiThread { ToastUtil.showErrorToast(R.string.net_error) }
                    }
                }, JSON.toJSONString(req))
    }

    /**
     * The dialog is reused through updateDialogHelper, so refresh can later redraw it from
     * onEventSubscribe.
     */
    private fun showNoticeDialog(versionInfo: VersionInfo) {
        updateDialogHelper
                .setTitle(getString(R.string.find_new_version))
                .setMessage(versionInfo.lastVerInfo)
                .setVersionNum(versionInfo.lastVerName)
                .setPositiveButton(positiveBtn) {
                    // The permission is only checked here, never requested; without it the user is
                    // told and MainActivity opens.
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        if (hasApk) {
                            updateManager.installApk()
                        } else {
                            // The download URL is handed to the manager before the service starts,
                            // and the dialog then switches to its downloading state.
                            updateManager.setUrl(versionInfo.url)
                            updateManager.startService()
                            isDownloading = true
                            updateDialogHelper.showDownloading(isDownloading)
                        }
                    } else {
                        ToastUtil.showToast("没有相关权限无法升级到最新版本")
                        showMainActivity()
                    }
                }
                .setBottomCloseListener {
                    updateDialogHelper.dismiss()
                    // A running download keeps going and the user moves on; otherwise a forced
                    // update leads to the exit dialog and an optional one continues.
                    if (isDownloading) {
                        Toast.makeText(this@SplashActivity, "已切换到后台下载", Toast.LENGTH_SHORT).show()
                        showMainActivity()
                    } else {
                        if (versionInfo.upgradeFlag == 2) {
                            exitApp()

                        } else {
                            showMainActivity()
                        }
                    }
                }
                ?.show()
    }

    @SuppressLint("CheckResult", "StringFormatMatches")
    private fun license() {
        if (isLicenceAgreed()) {
            continueLaunching()
            return
        }
        val strSpan = R.string.license_launch_content.formatStringWithSpan(
                listOf(getString(R.string.text_user_agreement), getString(R.string.text_privacy_policies)),
                { index: Int ->
                    val url = when (index) {
                        0 -> "https://m.vendor.example/protocol/roadshow.html"
                        1 -> "https://www.vendor.example/privacy-policy"
                        else -> null
                    }
                    getClickableSpanWithOpenBrowser(this, url)
                })
        val dialog = TextViewDialog(this, getString(R.string.license_launch_title), strSpan) {
            when (it) {
                true -> {
                    continueLaunching()
                    AppLaunchManager.setupWhenLicenceAgreed(this)
                }
                false -> {
                    retainLicense()
                }
            }
        }
        // Without this, the back key could dismiss the dialog without any choice being made.
        dialog.setCancelable(false)
        dialog.tvContent?.run {
            //必须设置，否则链接不能点击。
            linksClickable = true
            movementMethod = LinkMovementMethod.getInstance()
        }
        dialog.negativeButtonText = getString(R.string.license_launch_decline)
        dialog.positiveButtonText = getString(R.string.license_launch_agree)
        dialog.show()
    }

    @SuppressLint("CheckResult")
    private fun retainLicense() {
        val strSpan = R.string.license_launch_retain_content.formatStringWithSpan(
                listOf(getString(R.string.text_user_agreement), getString(R.string.text_privacy_policies)),
                { index: Int ->
                    val url = when (index) {
                        0 -> "https://m.vendor.example/protocol/roadshow.html"
                        1 -> "https://www.vendor.example/privacy-policy"
                        else -> null
                    }
                    getClickableSpanWithOpenBrowser(this, url)
                })
        val dialog = TextViewDialog(this, "", strSpan) {
            when (it) {
                true -> {
                    continueLaunching()
                    AppLaunchManager.setupWhenLicenceAgreed(this)
                }
                false -> {
                    finish()
                }
            }
        }
        dialog.setCancelable(false)
        dialog.tvContent?.run {
            //必须设置，否则链接不能点击。
            linksClickable = true
            movementMethod = LinkMovementMethod.getInstance()
        }
        dialog.negativeButtonText = getString(R.string.license_launch_retain_decline)
        dialog.positiveButtonText = getString(R.string.license_launch_retain_agree)
        dialog.show()
    }

    private fun continueLaunching() {
        // Stored before processLogic so isLicenceAgreed is already true for anything it starts; on
        // the already-agreed path this rewrites the same value.
        SplashSharePref.saveInt(this, KEY_AGREE_LICENSE, currentLicenseVersion)
        processLogic()
    }

    private fun exitApp() {
        // Confirming calls the application's exit and then ends the process with status 0.
        ExitAppDialog(this, 1).setTitle(getString(R.string.update_latest_version)).setPositiveButton(getString(R.string.str_confirm)) {
            MyApplication.getInst().exit()
            exitProcess(0)
        }.show()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest intent before user info is reset and
        // the launch logic reruns.
        setIntent(intent)
        onIntent()
    }

    override fun finish() {
        super.finish()
        // Applies the fade transition on every path that closes this screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing the bundle means nothing is restored on recreation, so the screen starts over
        // from onCreate.
        outState.clear()
    }

    private fun onIntent() {
        MyApplication.getInst().resetUserInfo()
        processLogic()
    }

    /**
     * MainActivity starts first. If the ad was tapped and has a non-blank link, the route opens
     * 500 ms later and then this screen finishes; otherwise it finishes at once.
     */
    private fun showMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        if (isNeedOpenAd && !adInfo?.link.isNullOrBlank()) {
            // This Handler uses the main looper because showMainActivity runs on the UI thread.
            Handler().postDelayed({
                PageRouter.route(this, adInfo?.link)
                finish()
            }, 500)
        } else {
            finish()
        }
    }

    private fun setTimer() {
        // Integer division truncates, so 3000 ms shows 3 and a tick at 1999 ms shows 1.
        mBinding.tvJump.text = String.format(getString(R.string.format_jump), delay / 1000)
        // The countdown only updates the label; navigation comes from the update check or from
        // jump.
        timer = object : CountDownTimer(delay, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (millisUntilFinished > 0) {
                    delay = millisUntilFinished
                    mBinding.tvJump.text = String.format(getString(R.string.format_jump), millisUntilFinished / 1000)
                } else {
                    mBinding.tvJump.text = String.format(getString(R.string.format_jump), 0)
                }
            }

            override fun onFinish() {
                mBinding.tvJump.text = String.format(getString(R.string.format_jump), 0)
            }

        }.start()
    }

    fun jump() {
        // Stopping the countdown keeps it from writing to the label after the user skips.
        timer?.cancel()
        showMainActivity()
    }

    /**
     * 取消下载后刷新更新弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventSubscribe(updateCancel: UpdateCancel) {
        // After a cancelled download, the close button is treated as if no download had started.
        isDownloading = false
        updateDialogHelper.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        MyApplication.getInst().removeActivity(this)
        // Set after unregistering so a pending update check sees it and does not navigate.
        destroy = true
        timer?.cancel()
    }

    /**
     * Returns Any to match what formatStringWithSpan takes. A null route makes Uri.parse throw,
     * which is logged and ends the click; any other route opens in a viewer through ACTION_VIEW.
     */
    private fun getClickableSpanWithOpenBrowser(context: Context, route: String?): Any =
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val uri = try {
                        Uri.parse(route)
                    } catch (e: Throwable) {
                        Log.w("CatchAll", e)
                        null
                    } ?: return
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Removes the default underline and applies the app's link color.
                    ds.isUnderlineText = false
                    ds.color = context.getColorCompat(R.color.color_386ff2)
                }
            }
}
