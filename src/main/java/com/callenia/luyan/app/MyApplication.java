/*
 * Sets up the process at startup and tracks the live activities. onCreate publishes the static
 * instance, starts the SDKs, creates the cache directories and database session, and fixes the
 * cookie and PDF paths. It then restores the saved user from preferences, copies the package
 * version into OkHttpManager, starts GuruUserService and cleans the update directory. The base
 * activities add themselves to the activity list on create and remove themselves on destroy. That
 * list is used to find the top activity, to finish all activities, or on logout to finish all but
 * MainActivity.
 */
package com.callenia.luyan.app;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.alibaba.fastjson.JSON;
import com.callenia.android.guruuicomponent.resources.PreventFontScaleKt;
import com.callenia.luyan.config.UpdateManager;
import com.callenia.luyan.database.db.DbManager;
import com.callenia.luyan.launch.AppLaunchManager;
import com.callenia.luyan.login.LoginActivity;
import com.callenia.luyan.main.MainActivity;
import com.callenia.luyan.main.model.UserDetail;
import com.callenia.luyan.mine.MyselfActivity;
import com.callenia.luyan.network.OkHttpManager;
import com.callenia.luyan.util.HttpTool;
import com.callenia.luyan.util.SharePrefUtil;
import com.callenia.luyan.util.common.DirectoryUtil;
import com.callenia.luyan.util.user.GuruUserService;
import com.yl.lib.privacy_proxy.PrivacyProxyCall;
import com.yl.lib.privacy_replace.PrivacyFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyApplication extends App {

    private static final String TAG = "MyApplication";
    /**
     * Set at the start of onCreate; getInst returns null until then.
     */
    private static MyApplication mInstance = null;
    /**
     * Activities are kept in the order addActivity was called, so the last entry is the most
     * recently created one still alive. getActivity and getAllActivity return this same list
     * object.
     */
    private List<Activity> records = new ArrayList<Activity>();
    /**
     * Until onCreate runs, cachePath is null and the other two paths are empty strings.
     */
    public static String cachePath;
    public static String cookiePath = "";
    public static String pdfCachePath = "";

    /**
     * Restored from the "user_detail" preference by resetUserInfo and set to null by logOut; it is
     * written back only when updateUserUser is called.
     */
    public UserDetail user;

    /**
     * Becomes true when a saved user is restored and false on logOut.
     */
    public boolean hasLogin; //是否是登录用户

    public MainActivity mainAct;//主界面

    public MyselfActivity myselfActivity; //个人中心

    public int getCurrentActivitySize() {
        return records.size();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, which comes before onCreate, so classes in secondary dex
        // files can load before any startup code needs them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that getInst already works for the setup calls that follow.
        mInstance = this;

        AppLaunchManager.INSTANCE.setupSentry(this);
        AppLaunchManager.INSTANCE.setupNim(this);

        //初始化图片缓存目录
        cachePath = getExternalFilesDir(null) + "/imagecaches";
        // Creates the image cache directory under the app-specific external files directory,
        // including any missing parents, only when it does not exist yet.
        File cache = new PrivacyFile(cachePath);
        if (!cache.exists()) {
            cache.mkdirs();
        }
        DirectoryUtil.mkAllDirs();
        DbManager.getDaoSession(this);

        cookiePath = getFilesDir().getPath() + "/cookie";
        pdfCachePath = getExternalFilesDir(null) + "/pdfcaches";

        //重置用户信息
        resetUserInfo();

        //给Http请求用的
        try {
            // If NameNotFoundException is thrown, the stack trace is printed and OkHttpManager
            // keeps its previous version values.
            PackageInfo info = PrivacyProxyCall.Proxy.getPackageInfo(getPackageManager(), getPackageName(), 0);
            OkHttpManager.verison = info.versionCode;
            OkHttpManager.versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        GuruUserService.INSTANCE.start();

        cleanUpdateFile();
    }

    @Override
    public Resources getResources() {
        // Applies the same font-scale wrapping that the base activities use, so resources fetched
        // through the application context match theirs.
        return PreventFontScaleKt.getFontScalePrevented(super.getResources());
    }

    public void addActivity(Activity activity) {
        // Duplicates are not checked; removeActivity drops only the first matching entry.
        records.add(activity);
        Log.d(TAG, "Current Activity Size :" + getCurrentActivitySize());
    }

    public void removeActivity(Activity activity) {
        records.remove(activity);
        Log.d(TAG, "Current Activity Size :" + getCurrentActivitySize());
    }

    public List<Activity> getActivity() {
        return records;
    }


    public void exit() {
        // finish only asks each activity to close, and each one leaves the list later in its own
        // onDestroy, so the list is not changed while this loop runs.
        for (Activity ac : records) {
            ac.finish();
        }

    }

    /**
     * 获取栈顶Activity
     */
    public Activity getTopActivity() {
        // Returns the last added activity, or null when none is recorded.
        if (records != null && records.size() > 0) {
            return records.get(records.size() - 1);
        }
        return null;
    }

    /**
     * 从本地取user数据，应用初始化的时候调用
     */
    public void resetUserInfo() {
        // Reads the JSON saved by updateUserUser. When the key is missing, user keeps its current
        // value, which is null at startup.
        String userStr = SharePrefUtil.getString("user_detail", null);
        if (userStr != null) {
            user = JSON.parseObject(userStr, UserDetail.class);
        }

        if ((user != null)) {
            // The uid is turned into a string by concatenation, so a uid of 42 becomes "42" for
            // both network helpers.
            HttpTool.uid = "" + user.uid; //网络请求同步
            OkHttpManager.uid = "" + user.uid;
            hasLogin = true;
        }
    }

    /**
     * 每次更新user的值，同步到本地
     */
    public void updateUserUser() {
        // Stores the current user as JSON under the same key that resetUserInfo reads.
        SharePrefUtil.saveString("user_detail", JSON.toJSONString(user));
    }

    public static MyApplication getInst() {
        return mInstance;
    }

    /**
     * 获取所有的Activity
     */
    public List<Activity> getAllActivity() {
        return records;
    }

    /**
     * Returns true when any recorded activity is a LoginActivity; it does not read the hasLogin
     * field.
     */
    @Deprecated
    public boolean hasLogin() {
        boolean hasLogin = false;
        if (records != null && records.size() > 0) {
            for (Activity ac : records) {
                if (ac instanceof LoginActivity) {
                    hasLogin = true;
                    break;
                }
            }
        }
        return hasLogin;
    }

    /**
     * 退出登录，清除登录态
     */
    public void logOut() {
        //清除除MainActivity以外的所有活动页面
        if (records != null && records.size() > 0) {
            // Every MainActivity instance is kept and each other activity is asked to finish.
            for (Activity ac : records) {
                if (ac instanceof MainActivity) {
                    continue;
                }
                ac.finish();
            }
        }

        // "0" is the uid the network helpers get after logout. Only the in-memory state is reset
        // here, and the stored "user_detail" string is left as it is.
        HttpTool.uid = "0"; //网络请求同步
        OkHttpManager.uid = "0";
        user = null;
        hasLogin = false;

    }

    /**
     * 清除更新文件目录
     */
    private void cleanUpdateFile() {
        // Passes App.instance rather than this as the context.
        UpdateManager.newInstance(App.instance).cleanDir();
    }

}
