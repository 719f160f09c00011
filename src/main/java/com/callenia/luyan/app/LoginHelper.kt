/*
 * Turns a login response into a signed-in session. login copies the token and uid into the HTTP
 * and user-service holders and stores a UserDetail in shared preferences and on MyApplication. It
 * then registers push device IDs, starts a contact sync and announces the login through
 * NotificationCenter and EventBus. A profile request runs alongside and, on success, replaces the
 * in-memory user with the server copy. New users are then sent to identity selection.
 */
package com.callenia.luyan.app

import android.content.Intent

import com.alibaba.fastjson.JSON
import com.callenia.android.gurunetwork.roadshowapi.model.LoginModel
import com.callenia.luyan.bean.DeviceRequestBean
import com.callenia.luyan.bean.RefreshMsg
import com.callenia.luyan.contacts.ContactDataHelper
import com.callenia.luyan.entity.UpdateAvatar
import com.callenia.luyan.main.model.UserDetail
import com.callenia.luyan.mine.SelectIdentityActivity
import com.callenia.luyan.mine.model.LoginStatusChangeEvent
import com.callenia.luyan.network.HttpObserver
import com.callenia.luyan.network.NetworkManager
import com.callenia.luyan.network.OkHttpManager
import com.callenia.luyan.util.CommonUtil
import com.callenia.luyan.util.HttpTool
import com.callenia.luyan.util.SharePrefUtil
import com.callenia.luyan.util.notification.NotificationCenter
import com.callenia.luyan.util.user.GuruUserService

import io.reactivex.android.schedulers.AndroidSchedulers

import org.greenrobot.eventbus.EventBus

object LoginHelper {
    fun login(loginInfo: LoginModel) {
        val userDetail = UserDetail()
        // A missing uid is stored as -1 and a missing companyID as 0 in the saved detail.
        userDetail.uid = loginInfo.uid ?: -1
        OkHttpManager.token = loginInfo.token
        OkHttpManager.uid = "" + loginInfo.uid
        HttpTool.uid = "" + loginInfo.uid
        HttpTool.token = loginInfo.token
        GuruUserService.token = loginInfo.token


        userDetail.NIMAcctount = "" + loginInfo.neteaseAccount
        userDetail.NIMToken = loginInfo.neteaseToken
        userDetail.companyID = loginInfo.companyID ?: 0

        SharePrefUtil.saveString("user_detail", JSON.toJSONString(userDetail))

        getUserProfile()

        MyApplication.getInst().user = userDetail
        MyApplication.getInst().hasLogin = true

        // Each entry of the push channel map is committed as a device ID under its key.
        for (key in DeviceRequestBean.pushChannel.keys) {
            CommonUtil.commitDeviceId(
                App.instance, DeviceRequestBean.pushChannel[key], key
            )
        }

        checkAndDownloadContact()
        // This saves again from MyApplication's current user, which is whatever object is set
        // there at this moment.
        SharePrefUtil.saveString(
            "user_detail",
            JSON.toJSONString(MyApplication.getInst().user)
        )

        // 广播登录成功
        NotificationCenter.defaultCenter()
            .publish(LoginStatusChangeEvent())

        EventBus.getDefault().post(
            LoginStatusChangeEvent()
        )
        EventBus.getDefault().post(RefreshMsg())

        if (loginInfo.isNewUser == true) {
            //新用户：重置 submit_profile_finished、subscribe_company_finished，并打开身份选择页
            SharePrefUtil.saveBoolean("submit_profile_finished", false)
            SharePrefUtil.saveBoolean("subscribe_company_finished", false)
            // The activity is started from the application context, outside any activity, so
            // Android requires FLAG_ACTIVITY_NEW_TASK.
            App.instance.startActivity(SelectIdentityActivity.getCallIntent(App.instance.applicationContext, true).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
        }
    }

    private fun checkAndDownloadContact() {
        ContactDataHelper.backgroundSync(true)
    }


    private fun getUserProfile() {
        NetworkManager.userApi.getUserProfile()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HttpObserver { success, model ->
                if (!success) return@HttpObserver
                if (model == null) return@HttpObserver
                if (model.errCode != 0) return@HttpObserver

                // The server copy replaces the user in memory and in GuruUserService, and the new
                // avatar URL is posted. The shared preference JSON is not rewritten here.
                MyApplication.getInst().user = model.data
                EventBus.getDefault().post(UpdateAvatar(model.data?.portraitUrl))

                GuruUserService.user = model.data
            })
    }
}
