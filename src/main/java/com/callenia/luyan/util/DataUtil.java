/*
 * Connects app data to the NetEase NIM SDK and to the app's own models. sendNIMMessage wraps an
 * action code, text and extra data together with the logged-in user's profile into a MyCustomMsg,
 * serializes it with fastjson and sends it as an ordinary text message. The two parse methods copy
 * fields from network responses into ShareInfo and MyLiveInfo.
 */
package com.callenia.luyan.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.callenia.android.gurunetwork.roadshowapi.model.RoadShowShareModel;
import com.callenia.luyan.api.bean.live.WalkOnLiveMessage;
import com.callenia.luyan.app.MyApplication;
import com.callenia.luyan.luyan.model.MyLiveInfo;
import com.callenia.luyan.luyan.model.ShareInfo;
import com.callenia.luyan.main.model.UserDetail;
import com.callenia.luyan.nim.datasource.MyCustomMsg;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class DataUtil {

    /**
     * 发送自定义的NIM消息
     */
    public static void sendNIMMessage(SessionTypeEnum sesionType, String sessionId,
                                      int action, String text, String ext, String pushContent) {
        // With no logged-in user in MyApplication, nothing is sent and the caller gets no signal.
        UserDetail userInfo = MyApplication.getInst().user;
        if (userInfo == null) {
            return;
        }

        MyCustomMsg message = new MyCustomMsg();
        message.action = action;
        message.text = text;
        message.ext = ext;
        message.gender = userInfo.gender;
        message.headimg = userInfo.portraitUrl;
        message.nickname = userInfo.nickname;
        // Time is stored in whole seconds, not milliseconds; e.g. 12,345 ms becomes 12.
        message.time = System.currentTimeMillis() / 1000;
        message.uid = "" + userInfo.uid;

        // The JSON text is the message body, so receivers must parse it back into MyCustomMsg
        // fields.
        IMMessage msg = MessageBuilder.createTextMessage(sessionId, sesionType, JSON.toJSONString(message));
        // These messages never raise the unread counter; push is turned on only when pushContent
        // is non-empty, and that text becomes the push content.
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = false;
        if (!TextUtils.isEmpty(pushContent)) {
            config.enablePush = true;
            msg.setPushContent(pushContent);
        } else {
            config.enablePush = false;
        }
        msg.setConfig(config);
        NIMClient.getService(MsgService.class).sendMessage(msg, true);
    }

    /**
     * Copies title, cover URL, description and target URL one to one; shareModel must not be null.
     */
    public static ShareInfo parseShareInfo(RoadShowShareModel shareModel) {
        ShareInfo shareInfo = new ShareInfo();

        shareInfo.setTitle(shareModel.getTitle());
        shareInfo.setCoverUrl(shareModel.getCoverUrl());
        shareInfo.setDesc(shareModel.getDesc());
        shareInfo.setTargetUrl(shareModel.getTargetUrl());

        return shareInfo;
    }

    /**
     * Copies the pull and push URLs, the stream parameter, the beauty flag and the chat group ID
     * from the response; rspMsg must not be null.
     */
    public static MyLiveInfo parseLiveInfo(WalkOnLiveMessage.RspMsg rspMsg) {
        MyLiveInfo myLiveInfo = new MyLiveInfo();

        myLiveInfo.pullUrl = rspMsg.pullUrl;
        myLiveInfo.pushUrl = rspMsg.pushUrl;
        myLiveInfo.qiniuStreamParam = rspMsg.qiniuStreamParam;
        myLiveInfo.isUseBeauty = rspMsg.isUseBeauty;
        myLiveInfo.neteaseChatGroupID = rspMsg.neteaseChatGroupID;

        return myLiveInfo;
    }
}
