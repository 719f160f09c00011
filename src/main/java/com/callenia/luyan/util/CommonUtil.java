/*
 * Registers this device's push registration ID with the backend, and also turns bitmaps into JPEG
 * bytes. The Context overload reads the app's versionCode and passes it to the string overload.
 * That overload builds a PostDeviceIdMessage.ReqMsg holding the device model, SDK level, push type
 * and a SHA-256 signature. commitMessage then posts it as JSON, and the outcome is only logged,
 * never returned to the caller.
 */
package com.callenia.luyan.util;

import android.content.Context;
import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.company.utils.Sha;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.callenia.luyan.bean.DeviceRequestBean;
import com.callenia.luyan.company.model.PostDeviceIdMessage;
import com.callenia.luyan.network.LoadCallBack;
import com.callenia.luyan.network.OkHttpManager;
import com.yl.lib.privacy_proxy.PrivacyProxyCall;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class CommonUtil {
    /**
     * One day in milliseconds: 24*60*60*1000 = 86,400,000, kept as a long.
     */
    public static final long DAY = 24 * 60 * 60 * 1000L;
    private static final String TAG = "CommonUtil";


    /**
     * Reads this package's info through PrivacyProxyCall with flags 0, turns versionCode into a
     * string such as "105", and passes it to the three-argument overload.
     */
    public static void commitDeviceId(Context context, String regID, String pushType) {
        //获得appVersion
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = PrivacyProxyCall.Proxy.getPackageInfo(pm,context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String appVersion = String.valueOf(pi.versionCode);

        commitDeviceId(regID, pushType, appVersion);
    }

    public static void commitDeviceId(String regID, String pushType, String appVersion) {

        //生成sign
        DeviceRequestBean model = new DeviceRequestBean();
        model.setAppVersion(appVersion);
        model.setRegId(regID);
        model.setPushType(pushType);
        model.setOs("Android");
        model.setSystemName(Build.MODEL);
        model.setSystemVersion(android.os.Build.VERSION.SDK_INT);

        // The signed text is the registration ID, then the version, then a fixed suffix, joined
        // with no separator, so the server must rebuild it in the same order; e.g. regID "abc" and
        // version "12" hash "abc12" followed by the suffix.
        String sign = regID + appVersion + "YOUR_SIGN_SECRET";
        sign = Sha.encryptToSHA(sign, "SHA-256");
        model.setSign(sign);

        PostDeviceIdMessage.ReqMsg reqMsg = new PostDeviceIdMessage.ReqMsg();
        reqMsg.setAppVersion(appVersion);
        reqMsg.setRegId(regID);
        reqMsg.setPushType(pushType);
        reqMsg.setOs("Android");
        reqMsg.setSystemName(Build.MODEL);
        reqMsg.setSystemVersion(android.os.Build.VERSION.SDK_INT);
        reqMsg.setSign(sign);
        reqMsg.setPlatform("android");

        commitMessage(reqMsg);
    }


    /**
     * Posts reqMsg as a JSON body to the relative path "/device/api/device" through the shared
     * OkHttpManager. Failure, error and success are each only logged under TAG, and success logs
     * "success" only when errCode equals ERR_Success.
     */
    private static void commitMessage(PostDeviceIdMessage.ReqMsg reqMsg) {

        OkHttpManager
                .getInstance().postJsonRequest("/device/api/device",
                new LoadCallBack<PostDeviceIdMessage.ServerMsg>() {
                    @Override
                    protected void onFailure(Call call, IOException e) {
                        Log.i(TAG, "requestMessage onFailure");
                    }

                    @Override
                    protected void onSuccess(Call call, Response response, PostDeviceIdMessage.ServerMsg rspMsg) {
                        Log.i(TAG, "response code=" + response.code() + ",rspMsg=" + JSON.toJSONString(rspMsg));
                        Log.i(TAG, rspMsg.errCode == ErrCodeDefine.ERR_Success.errcode ? "success" : "fail");
                    }

                    @Override
                    protected void onError(Call call, int errorCode, Exception e) {
                        Log.i(TAG, "requestMessage onError");
                    }

                    @Override
                    protected void OnRequestBefore(Request request) {
                    }
                }, JSON.toJSONString(reqMsg));
    }


    /**
     * Compresses the bitmap to JPEG into an in-memory stream and returns the stream's bytes; bm
     * must not be null.
     */
    public static byte[] bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 85, baos); //quality=85
        return baos.toByteArray();
    }
}
