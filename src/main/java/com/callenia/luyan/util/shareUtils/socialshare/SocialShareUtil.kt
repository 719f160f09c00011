/*
 * Routes a ShareInfoBean to the WeChat, QQ or Weibo helper for one activity. Each call builds a
 * fresh helper, except Weibo, which uses the SinaShareUtil singleton and needs initSinaSDK
 * beforehand.
 */
package com.callenia.luyan.util.shareUtils.socialshare

import android.app.Activity
import android.text.TextUtils
import com.callenia.luyan.bean.ShareInfoBean
import com.tencent.connect.share.QQShare
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX

class SocialShareUtil(var activity: Activity) {

    fun wxShare(info: ShareInfoBean, scene: Int) {
        //有小程序路径且分享给好友时分享小程序，否则分享网页
        if (!TextUtils.isEmpty(info.miniProgramUrl) && scene == SendMessageToWX.Req.WXSceneSession) {
            WechatShareUtil().shareMiniProgram(info, scene)
        } else {
            WechatShareUtil().shareWebPager(info, scene)
        }
    }

    /**
     * QQ shares here always use the default share type.
     */
    fun qShare(info: ShareInfoBean) {
        QQShareUtil().qShare(activity, info, QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
    }

    fun sinaShare(info: ShareInfoBean) {
        com.callenia.luyan.util.shareUtils.socialshare.SinaShareUtil.sinaShare(activity, info)
    }
}
