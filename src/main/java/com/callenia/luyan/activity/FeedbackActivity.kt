/*
 * Builds a feedback form in code and posts it as JSON. On a tap, the submit button checks that the
 * trimmed text is not empty, then fills a request with the text, the optional contact, the app
 * version and device details. It disables itself and posts to GetFeedbackMessage.uri; each failure
 * and success callback enables it again, and only a success code closes the screen.
 */
package com.callenia.luyan.activity

import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.fastjson.JSON
import com.callenia.luyan.api.ErrCodeDefine
import com.callenia.luyan.company.model.GetFeedbackMessage
import com.callenia.luyan.network.LoadCallBack
import com.callenia.luyan.network.OkHttpManager
import com.callenia.luyan.util.ToastUtil
import okhttp3.Call
import okhttp3.Response
import java.io.IOException

/**
 * Mine › feedback: the user writes feedback and, optionally, how to reach them; it is posted to
 * /feedback/submit with the app version and the device's brand, model and Android version.
 */
class FeedbackActivity : AppCompatActivity() {

    private lateinit var content: EditText
    private lateinit var contactInfo: EditText
    private lateinit var submit: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = GetFeedbackMessage.desc
        content = EditText(this).apply {
            hint = "请输入您的意见或建议"
            gravity = Gravity.TOP or Gravity.START
            minLines = 5
            // Multi-line text input lets Enter add lines; with top-start gravity, typing starts at
            // the top-left of the five-line box.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        }
        contactInfo = EditText(this).apply {
            hint = "联系方式（选填）"
            inputType = InputType.TYPE_CLASS_TEXT
        }
        submit = Button(this)
        submit.text = "提交"
        submit.setOnClickListener { submitFeedback() }
        val form = LinearLayout(this)
        form.orientation = LinearLayout.VERTICAL
        // The order of this list is the order on screen, top to bottom.
        listOf(content, contactInfo, submit).forEach(form::addView)
        setContentView(form)
    }

    private fun submitFeedback() {
        val text = content.text.toString().trim()
        // Whitespace-only input is trimmed to empty and rejected here, before any request is
        // built.
        if (text.isEmpty()) {
            ToastUtil.showErrorToast("请输入反馈内容")
            return
        }
        val req = GetFeedbackMessage.ReqMsg().apply {
            this.content = text
            // The qualified name reaches the activity's EditText, because inside apply a bare
            // contactInfo names the request's field; an empty contact is sent as an empty string.
            this.contactInfo = this@FeedbackActivity.contactInfo.text.toString().trim()
            appVersion = OkHttpManager.versionName
            brand = Build.BRAND
            model = Build.MODEL
            os = "android"
            osVersion = Build.VERSION.RELEASE
        }
        // The button stays disabled while the request runs, so a second tap cannot post the
        // feedback twice.
        submit.isEnabled = false
        OkHttpManager.getInstance().postJsonRequest(GetFeedbackMessage.uri, object : LoadCallBack<GetFeedbackMessage.ServerMsg>() {
            override fun onFailure(call: Call, e: IOException) {
                submit.isEnabled = true
                ToastUtil.showErrorToast("网络异常，提交失败")
            }

            override fun onSuccess(call: Call, response: Response, msg: GetFeedbackMessage.ServerMsg) {
                submit.isEnabled = true
                // Any code other than success, e.g. ERR_Fail 1, keeps the form open and shows the
                // server's message or a default.
                if (msg.errCode == ErrCodeDefine.ERR_Success.errcode) {
                    ToastUtil.showSuccessToast(msg.data?.message ?: "提交成功，感谢您的反馈")
                    finish()
                } else {
                    ToastUtil.showErrorToast(msg.errMsg ?: "提交失败")
                }
            }

            override fun onError(call: Call, statusCode: Int, e: Exception) {
                submit.isEnabled = true
                ToastUtil.showErrorToast("网络异常，提交失败")
            }
        }, JSON.toJSONString(req))
    }
}
