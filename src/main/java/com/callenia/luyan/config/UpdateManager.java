/*
 * Process-wide singleton that coordinates an app update. checkAPK records the version and reports
 * whether its APK already exists, setUrl stores the source, and startService launches
 * DownloadAPKService unless it is running. That service calls downloadApk and createNotification.
 * Its handler receives DownloadApkRunnable messages: progress updates the notification, completion
 * launches the installer and kills the process, and failure posts UpdateCancel and stops the
 * service. setUrl and checkAPK must come before downloadApk, because the runnable copies apkUrl
 * and version when built. createNotification must come before any handler message or cancelNotify,
 * because both use the notification fields.
 */
package com.callenia.luyan.config;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.callenia.luyan.R;
import com.callenia.luyan.app.App;
import com.callenia.luyan.main.SplashActivity;
import com.callenia.luyan.main.model.UpdateCancel;
import com.yl.lib.privacy_replace.PrivacyFile;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.lang.reflect.Method;

public class UpdateManager {

    /**
     * Extra key set on the notification's intent, letting SplashActivity tell that it was opened
     * from the notification.
     */
    public static String isNotify = "isNotify";
    private static String saveFileNameFull = "/HLY_RELEASE_%s.apk";

    private static UpdateManager updateManager;

    /**
     * Only the first call's context is kept; every later call returns that instance and ignores
     * its argument.
     */
    public static UpdateManager newInstance(Context context) {
        if (updateManager == null) {
            synchronized (UpdateManager.class) {
                updateManager = new UpdateManager(context);
            }
        }
        return updateManager;
    }

    /**
     * Null until newInstance has run once.
     */
    public static UpdateManager getInstance() {
        return updateManager;
    }

    DownloadApkRunnable downloadApkRunnable;
    private String apkUrl;
    private String version;
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;

    private Context mContext;

    private UpdateManager(Context context) {
        this.mContext = context;
    }

    /**
     * Created without a looper argument, so it is bound to the looper of the thread that
     * constructs the instance, and messages are handled there.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DownloadApkRunnable.DOWN_UPDATE:
                    // msg.obj is the 0–100 percent as an Integer; id 10086 matches
                    // createNotification, so the same notification is updated.
                    mBuilder.setProgress(100, (Integer) msg.obj, false);
                    mNotifyManager.notify(10086, mBuilder.build());
                    break;
                case DownloadApkRunnable.DOWN_OVER:
                    // cancelAll removes every notification this app has posted, not only id 10086.
                    mNotifyManager.cancelAll();
                    installApk();
                    break;
                case DownloadApkRunnable.DOWN_FAILED:
                    EventBus.getDefault().post(new UpdateCancel(true));
                    mNotifyManager.cancelAll();
                    stopService();
                    break;
            }
        }
    };

    public void setUrl(String urlStr) {
        this.apkUrl = urlStr;
    }

    public boolean checkAPK(int versionCode) {

        // This string is what downloadApk later passes to the runnable. Example: 12 gives
        // "<filesDir>/download/HLY_RELEASE_12.apk".
        this.version = versionCode + "";
        File file = new PrivacyFile(getSaveFileName(version));
        if (file.exists()) {
            return true;
        }
        return false;
    }

    public void installApk() {
        try {
            // Looked up by reflection; any failure, such as the method not existing, is printed
            // and ignored.
            Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
            m.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        File file = new PrivacyFile(getSaveFileName(version));
        if (!file.exists()) return;
        // The authority must match a FileProvider declared as package name + ".fileprovider";
        // getUriForFile throws IllegalArgumentException for paths that provider does not cover.
        Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // setFlags replaces all flags, so it must precede addFlags; swapping them would drop the
        // NEW_TASK flag.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Needed because mContext may be a service or application context rather than an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        // The app's own process is killed right after the installer is launched.
        android.os.Process.killProcess(android.os.Process.myPid());
    }


    public void downloadApk() {
        // The runnable captures apkUrl and version as they are now; later setUrl or checkAPK calls
        // do not affect it.
        downloadApkRunnable = new DownloadApkRunnable(mContext, mHandler, apkUrl, version);
        App.instance.getThreadPool().execute(downloadApkRunnable);
    }

    public void startService() {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        if (!DownloadAPKService.isRunning) {
            Intent intent = new Intent(mContext, DownloadAPKService.class);
            // DownloadAPKService's onStartCommand reads URL and version from this singleton, not
            // from these extras.
            intent.putExtra("apkUrl", apkUrl);
            intent.putExtra("version", version);
            mContext.startService(intent);
        }

    }

    public String getSaveFileName(String version){
        // mkdir creates only the last directory level, which is enough because filesDir itself
        // exists.
        File saveFileDIR = new PrivacyFile(mContext.getFilesDir().getAbsolutePath() + "/download");
        if (!saveFileDIR.exists()) {
            saveFileDIR.mkdir();
        }
        // Example: version "7" gives "<filesDir>/download/HLY_RELEASE_7.apk".
        return   saveFileDIR.getAbsolutePath() + String.format(saveFileNameFull, version);
    }

    /**
     * Deletes only the entries directly inside the download folder; a non-empty subfolder is left
     * because delete fails on it.
     */
    public void cleanDir(){
        File saveFileDIR = new PrivacyFile(mContext.getFilesDir().getAbsolutePath() + "/download");
        if (saveFileDIR.exists()) {
            File[] files = saveFileDIR.listFiles();
            for (File file:files){
                file.delete();
            }
        }
    }

    public void createNotification(Context context) {
        // Only the first call builds and posts the notification; later calls do nothing.
        if (mNotifyManager == null) {
            Intent intent = new Intent(context, SplashActivity.class);
            intent.putExtra(UpdateManager.isNotify, true);
            // FLAG_IMMUTABLE is required on recent Android versions, and FLAG_UPDATE_CURRENT
            // refreshes the extras of an existing matching PendingIntent.
            PendingIntent mPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            //消息通知栏
            //定义NotificationManager
            mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            //定义Notification的各种属性
            mBuilder = new NotificationCompat.Builder(context, "default");
            // Progress (0, 0, false) shows an empty bar until the first DOWN_UPDATE arrives.
            mBuilder.setSmallIcon(R.drawable.ic_launcher).setContentTitle("版本更新").setContentText("正在下载...").setProgress(0, 0,
                    false).setContentIntent(mPendingIntent);
            Notification notification = mBuilder.build();
            // Plain assignment replaces any flags the builder set, leaving only auto-cancel, so
            // tapping the notification dismisses it.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            mNotifyManager.notify(10086, notification);
        }
    }

    public void cancelNotify() {
        // Requires createNotification to have run first, since mNotifyManager is set only there.
        mNotifyManager.cancelAll();
    }

    public void stopService() {
        // Stopping the service runs its onDestroy, which clears isRunning so startService can
        // launch it again.
        Intent intent = new Intent(mContext, DownloadAPKService.class);
        mContext.stopService(intent);
    }
}
