/*
 * Connects a live screen to a NetEase IM team chat. joinGroup initialises the SDK if needed, logs
 * in with the current user's IM account, applies to join team nimTeamId and then starts observing
 * incoming messages. Text content is parsed as JSON into CustomMsg and handled on the activity's
 * UI thread: it either finishes the activity or becomes a RoadshowCommentInfo for messageListener.
 * destroyTIM undoes the setup by dropping the bullet-screen subscription made at construction,
 * quitting the team and removing the observer.
 */
package com.callenia.luyan.util

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.callenia.android.baseextensions.convenience.catchAll
import com.callenia.android.gurunetwork.roadshowapi.model.RoadshowCommentInfo
import com.callenia.luyan.app.MyApplication
import com.callenia.luyan.bean.CustomMsg
import com.callenia.luyan.luyan.model.OnSendDanmu
import com.callenia.luyan.util.notification.NotificationCenter
import com.callenia.luyan.util.notification.Subscriber
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.util.NIMUtil

class LiveGroupHelper(
    val activity: FragmentActivity?,
    val nimTeamId: String?,
    private val bulletScreenSubscriber: Subscriber<OnSendDanmu>
) {

    private val mGson = Gson()

    /**
     * Receives each comment built from a TEXT_MSG message; while it is null, such messages are
     * dropped.
     */
    var messageListener: ((RoadshowCommentInfo) -> Unit)? = null

    /**
     * Held in a field so that registerObservers(false) removes the same instance that was
     * registered. The filter checks only message type, non-empty content and session type, so text
     * from any team or P2P session reaches handleIMMessage.
     */
    private val incomingMessageObserver =
        Observer<List<IMMessage>> { imMessages ->
            if (imMessages != null) {
                for (msg in imMessages) {
                    if (msg.msgType == MsgTypeEnum.text) {
                        if (!TextUtils.isEmpty(msg.content)) {
                            if (msg.sessionType == SessionTypeEnum.Team
                                || msg.sessionType == SessionTypeEnum.P2P
                            ) {
                                handleIMMessage(msg.content)
                            }
                        }
                    }
                }
            }
        }

    init {
        NotificationCenter.defaultCenter()
            .subscriber(OnSendDanmu::class.java, bulletScreenSubscriber)
    }

    /**
     * Returns early outside the app's main process. The observer is registered only inside the
     * login success callback, so a failed or throwing login leaves the helper neither in the team
     * nor listening.
     */
    fun joinGroup() {
        if (!NIMUtil.isMainProcess(activity)) {
            return
        }
        if (!isSdkInited) {
            NIMClient.initSDK()
        }

        catchAll {

            val loginInfo = LoginInfo(
                MyApplication.getInst().user.NIMAcctount,
                MyApplication.getInst().user.NIMToken
            )

            NIMClient.getService(AuthService::class.java).login(loginInfo).setCallback(object :
                RequestCallback<LoginInfo> {
                override fun onSuccess(loginInfo: LoginInfo) {
                    // The join request carries a fixed message, and incoming messages are observed
                    // only from here on.
                    NIMClient.getService(TeamService::class.java)
                        .applyJoinTeam(nimTeamId, "申请加群")
                    registerObservers(true)
                }

                override fun onFailed(code: Int) {
                }

                override fun onException(exception: Throwable) {
                }
            })
        }
    }

    /**
     * Gson reports malformed JSON as JsonSyntaxException, a subclass of JsonParseException, so bad
     * content becomes null and handleCustomMsg ignores it.
     */
    private fun handleIMMessage(davisMessage: String) {
        val customMsg = try {
            mGson.fromJson(davisMessage, CustomMsg::class.java)
        } catch (e: JsonParseException) {
            null
        }
        handleCustomMsg(customMsg)
    }

    private fun handleCustomMsg(customMsg: CustomMsg?) {
        if (customMsg == null) {
            return
        }
        // Posted to the UI thread because the work shows a toast, finishes the activity or hands
        // data to UI code. With a null activity nothing runs.
        activity?.runOnUiThread(Runnable {
            // Actions other than 40, 41 and 19 have no effect. For example, action 41 shows the
            // message text as a toast and closes the activity.
            when (customMsg.action) {
                STOP, EXIT -> {
                    ToastUtil.showToast(customMsg.text)
                    stop()
                }
                TEXT_MSG -> {
                    messageListener?.let {
                        val roadshowCommentInfo = RoadshowCommentInfo()
                        roadshowCommentInfo.nickname = customMsg.nickname
                        roadshowCommentInfo.portraitUrl = customMsg.headimg
                        roadshowCommentInfo.content = customMsg.text
                        roadshowCommentInfo.atTime = customMsg.time
                        roadshowCommentInfo.uid = customMsg.uid?.toInt()
                        it.invoke(roadshowCommentInfo)
                    }
                }
            }
        })
    }

    fun stop() {
        activity?.finish()
    }

    fun sendNIMText(text: String?) {
        catchAll {
            DataUtil.sendNIMMessage(
                SessionTypeEnum.Team,
                nimTeamId,
                TEXT_MSG,
                text,
                "",
                ""
            )
        }
    }

    /**
     * Reverses the constructor and joinGroup: it unsubscribes the bullet-screen subscriber, quits
     * the team when nimTeamId is set, and removes the message observer.
     */
    fun destroyTIM() {
        NotificationCenter.defaultCenter()
            .unsubscribe(OnSendDanmu::class.java, bulletScreenSubscriber)
        nimTeamId?.let {
            catchAll {
                NIMClient.getService(TeamService::class.java).quitTeam(it)
            }
        }
        registerObservers(false)
    }

    fun registerObservers(register: Boolean) {
        catchAll {
            NIMClient.getService(MsgServiceObserve::class.java)
                .observeReceiveMessage(incomingMessageObserver, register)
        }
    }

    companion object {
        private const val EXIT = 41
        private const val STOP = 40
        private const val TEXT_MSG = 19

        /**
         * Kept in the companion, so every helper instance shares it, and joinGroup calls initSDK
         * only while it is false.
         */
        private var isSdkInited = false
    }
}
