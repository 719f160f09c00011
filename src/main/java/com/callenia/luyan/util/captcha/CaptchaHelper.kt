/*
 * Requests an SMS code for a phone number. When the backend answers with business status 2000, it
 * runs a Geetest captcha and then asks again, adding the captcha's challenge, validate and seccode
 * values. startGetPhoneCaptchaFlow launches on the lifecycle owner's scope and calls
 * tryToGetCaptcha; on 2000, gtVerify installs a listener whose button click loads init data
 * through initGT and whose dialog result feeds verifyGTCaptcha. Both success paths start one
 * shared 60-second timer that reports through countDownCallback. awaitRequest turns Fuel's
 * callback into a suspend call and maps each BaseResponse through toBusinessResult.
 */
package com.callenia.luyan.util.captcha

import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.geetest.sdk.GT3ConfigBean
import com.geetest.sdk.GT3ErrorBean
import com.geetest.sdk.GT3GeetestUtils
import com.geetest.sdk.GT3Listener
import com.callenia.android.gurunetwork.feedsflowmodel.GuruJson
import com.callenia.android.gurunetwork.fuel.prepareBody
import com.callenia.android.gurunetwork.fuel.universalRequest
import com.callenia.android.gurunetwork.networking.BaseResponse
import com.callenia.android.gurunetwork.networking.GuruNetworkErrorNotifier
import com.callenia.android.gurunetwork.networking.GuruRequestError
import com.callenia.android.gurunetwork.networking.TargetType
import com.callenia.android.gurunetwork.result.getOrNull
import com.callenia.android.gurunetwork.roadshowapi.RoadshowAPI
import com.callenia.android.gurunetwork.webapi.model.GTInitInfo
import com.callenia.android.guruuicomponent.utils.ToastUtils
import com.callenia.luyan.R
import com.callenia.luyan.bean.GtVerifyInfo
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.serialization.serializer
import java.io.ByteArrayInputStream

/**
 * countDownCallback is a var so a screen can attach or replace it after construction; the timer
 * reads it on every tick, so while it is null ticks are simply dropped.
 */
class CaptchaHelper(
    context: Context,
    private val lifecycleOwner: LifecycleOwner,
    var countDownCallback: ((Long?) -> Unit)? = null
) {

    /**
     * Holds the Geetest dialog machinery for this helper's lifetime; onDestroy releases it
     * together with the timer.
     */
    private val gT3Utils = GT3GeetestUtils(context)

    /**
     * One config is shared by every captcha run: gtVerify replaces its listener and onButtonClick
     * resets its api1Json each time.
     */
    private val gt3ConfigBean = GT3ConfigBean().apply {
        // 初始化验证码配置
        pattern = 1 // 设置成浮窗形式
        isCanceledOnTouchOutside = false // 不支持点击屏幕外关闭验证码
        lang = null // 设置语言
        timeout = 10000 // 设置 api1 网络超时时间，单位：毫秒
        webviewTimeout = 10000 // 设置 api2 页面加载超时时间，单位：毫秒
    }

    /**
     * Counts 60 s in 1 s steps, so onTick passes roughly 59000, 58000 and so on; onFinish passes
     * null to mark the end.
     */
    private val captchaTimer = object : CountDownTimer(60_000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            countDownCallback?.invoke(millisUntilFinished)
        }

        override fun onFinish() {
            countDownCallback?.invoke(null)
        }
    }

    /**
     * cancel does not run onFinish, so after this the callback never receives the final null.
     */
    fun clearCountDown() {
        captchaTimer.cancel()
    }

    fun onDestroy() {
        captchaTimer.cancel()
        gT3Utils.destory()
    }

    fun onConfigChanged() {
        // 切换到横竖屏时调用该方法
        gT3Utils.changeDialogLayout()
    }

    fun startGetPhoneCaptchaFlow(
        countyCode: String?,
        phoneNumber: String?,
        onSucceed: ((String) -> Unit)? = null,
        onFailed: (() -> Unit)? = null
    ) {
        // Missing input returns quietly, and neither onSucceed nor onFailed is called.
        if (countyCode == null || phoneNumber == null) return

        lifecycleOwner.lifecycleScope.launch {
            // code is 200 on success, the backend status on a business error, or null for network
            // and decoding errors, which end in onFailed.
            val (code, captchaToken) = tryToGetCaptcha(countyCode, phoneNumber)

            if (code == 200) {
                captchaTimer.start()
                // The token is present here because tryToGetCaptcha pairs 200 only with the
                // decoded value.
                onSucceed?.invoke(captchaToken!!)
                return@launch
            }

            // Only status 2000 switches to the captcha flow; every other code, null included,
            // reports failure.
            if (code == 2000) {
                gtVerify(countyCode, phoneNumber, onSucceed, onFailed)
            }
            else {
                onFailed?.invoke()
            }
        }
    }

    private fun gtVerify(
        countryCode: String,
        phoneNumber: String,
        onSucceed: ((String) -> Unit)?,
        onFailed: (() -> Unit)? = null
    ) {
        // The listener captures this call's number and callbacks, so a later gtVerify call
        // replaces them.
        gt3ConfigBean.listener = object : GT3Listener() {
            /**
             * 验证码加载完成
             */
            override fun onDialogReady(duration: String) {}
            /**
             * 收到 api1 返回的验证码状态
             */
            override fun onReceiveCaptchaCode(code: Int) {

            }

            /**
             * 验证结果
             * @param result 二次验证所需要的结果。
             */
            override fun onDialogResult(result: String) {
                // The dialog result is JSON whose three geetest fields become the parameters of
                // the second SMS request.
                val verifyInfo = Gson().fromJson(result, GtVerifyInfo::class.java)
                lifecycleOwner.lifecycleScope.launch {
                    verifyGTCaptcha(
                        countryCode, phoneNumber,
                        verifyInfo.geetest_challenge, verifyInfo.geetest_validate, verifyInfo.geetest_seccode,
                        onSucceed, onFailed
                    )
                }
            }
            /**
             * 统计信息
             */
            override fun onStatistics(result: String) {

            }

            /**
             * 验证码被关闭
             */
            override fun onClosed(num: Int) {}

            /**
             * 验证成功回调
             * @param result 验证成功的二次验证信息
             */
            override fun onSuccess(result: String) {}

            /**
             * 验证失败回调
             * @param errorBean 错误信息
             */
            override fun onFailed(errorBean: GT3ErrorBean) {
                // SDK errors only notify the caller; no failed dialog is shown from here.
                onFailed?.invoke()
            }

            /**
             * 自定义api2加载
             */
            override fun onButtonClick() {
                // api1Json is cleared first so that the null check after initGT shows whether this
                // init succeeded; a value left from an earlier run would otherwise hide a failure.
                lifecycleOwner.lifecycleScope.launch {
                    gt3ConfigBean.api1Json = null
                    initGT(countryCode, phoneNumber)
                    if (gt3ConfigBean.api1Json == null) {
                        onFailed?.invoke()
                        gT3Utils.showFailedDialog()
                    }
                }
            }
        }

        gT3Utils.init(gt3ConfigBean)
        gT3Utils.startCustomFlow()
    }

    /**
     * 请求接口并解析 BaseResponse，网络错误交给 GuruNetworkErrorNotifier 处理
     */
    private suspend inline fun <reified T : Any> awaitRequest(target: TargetType): Result<T, Exception> =
        withContext(Dispatchers.IO) {
            // Resumes exactly once from Fuel's response callback, while withContext keeps the wait
            // on the IO dispatcher.
            suspendCoroutine { continuation ->
                Fuel.universalRequest(target).prepareBody(target).response { _, _, result ->
                    val baseResult: Result<BaseResponse<T>, Exception> = when (result) {
                        is Result.Success -> try {
                            // The body is read as text and decoded as BaseResponse<T> with a
                            // serializer built for T from the format's module, which is why T must
                            // be reified.
                            val response = ByteArrayInputStream(result.value).use { stream ->
                                val format = GuruJson.format
                                val text = stream.bufferedReader().readText()
                                format.decodeFromString(
                                    BaseResponse.serializer(format.serializersModule.serializer<T>()),
                                    text
                                )
                            }
                            Result.success(response)
                        } catch (e: Throwable) {
                            // Any decoding error becomes a Serialization error instead of escaping
                            // the callback.
                            Result.error(GuruRequestError.Serialization(e))
                        }
                        is Result.Failure -> Result.error(GuruRequestError.Network(result.error))
                    }
                    // The notifier and the caller each get their own result mapped from the same
                    // response.
                    GuruNetworkErrorNotifier.handle(toBusinessResult(baseResult))
                    continuation.resume(toBusinessResult(baseResult))
                }
            }
        }

    /**
     * statusCode 为 200 时取出 result，否则转为业务错误
     */
    private fun <T : Any> toBusinessResult(baseResult: Result<BaseResponse<T>, Exception>): Result<T, Exception> =
        try {
            // For example, status 200 with result "abc" gives Success("abc"); status 200 with a
            // null result gives Empty; status 2000 gives Business(2000, message), which
            // tryToGetCaptcha turns into Pair(2000, null).
            when (baseResult) {
                is Result.Success -> {
                    val response = baseResult.value
                    try {
                        if (response.statusCode == 200) {
                            response.result?.let { Result.success(it) } ?: Result.error(GuruRequestError.Empty())
                        } else {
                            Result.error(GuruRequestError.Business(response.statusCode, response.message))
                        }
                    } catch (e: Throwable) {
                        Result.error(GuruRequestError.Serialization(e))
                    }
                }
                is Result.Failure -> Result.Failure(baseResult.error)
            }
        } catch (e: Exception) {
            Result.error(e)
        }

    /**
     * Return 请求状态码 以及 接口返回的 captcha token
     */
    private suspend fun tryToGetCaptcha(
        countryCode: String,
        phoneNumber: String
    ): Pair<Int?, String?> {
        val result = awaitRequest<String>(RoadshowAPI.GetSMSCode(countryCode, phoneNumber))
        return when (result) {
            is Result.Success -> {
                // A success toast appears before the caller's callback runs.
                ToastUtils.showTips(R.string.msg_send_captcha_suc)
                Pair(200, result.value)
            }
            is Result.Failure -> {
                // Only business errors carry a code and message; other failures yield a null code
                // and no toast.
                val businessException = result.error as? GuruRequestError.Business
                businessException?.message?.let { errorMsg ->
                    ToastUtils.showTips(errorMsg)
                }
                Pair(businessException?.code, null)
            }
        }
    }

    private suspend fun initGT(
        countryCode: String,
        phoneNumber: String
    ) {
        // The result is written to JSON with fastjson and parsed again as an org.json object,
        // because that is the type api1Json takes.
        val result = awaitRequest<GTInitInfo>(RoadshowAPI.InitGT(countryCode, phoneNumber))

        // If init fails, getGeetest is never called and api1Json stays unset.
        result.getOrNull()?.let {
            JSONObject.toJSONString(it)?.let { json ->
                gt3ConfigBean.api1Json = org.json.JSONObject(json)
                // getGeetest runs only after api1Json has been filled from this response.
                gT3Utils.getGeetest()
            }
        }
    }

    /**
     * 极验验证二次验证接口，检验验证码/序列号的合法性
     */
    private suspend fun verifyGTCaptcha(
        countryCode: String?,
        phoneNumber: String?,
        challenge: String?,
        validate: String?,
        seccode: String?,
        onSucceed: ((String) -> Unit)?,
        onFailed: (() -> Unit)? = null
    ) {
        // If any value is null the method returns without calling either callback.
        if (countryCode == null || phoneNumber == null || challenge == null || validate == null || seccode == null) return

        // Uses the same SMS endpoint as tryToGetCaptcha, now with the captcha's three values
        // attached.
        val result = awaitRequest<String>(
            RoadshowAPI.GetSMSCode(countryCode, phoneNumber, challenge, validate, seccode)
        )

        when(result) {
            is Result.Success -> {
                val captchaToken = result.value
                // The timer starts and the caller gets the token before the SDK shows its success
                // dialog.
                captchaTimer.start()
                onSucceed?.invoke(captchaToken)
                gT3Utils.showSuccessDialog()
            }
            is Result.Failure -> {
                val businessException = result.error as? GuruRequestError.Business
                businessException?.let {
                    ToastUtils.showTips(it.message)
                }
                // onFailed and the failed dialog follow every failure, but the toast appears only
                // for business errors.
                onFailed?.invoke()
                gT3Utils.showFailedDialog()
            }
        }
    }
}
