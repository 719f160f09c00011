/*
 * Runs an APK download in the background through the UpdateManager singleton and aborts it when
 * the device loses connectivity. onCreate raises the static isRunning flag and registers a
 * receiver for connectivity changes. onStartCommand gets or creates the singleton, starts the
 * download on a pool thread and posts the progress notification. onDestroy clears the flag and
 * unregisters the receiver.
 */
package com.callenia.luyan.config;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.callenia.luyan.main.model.UpdateCancel;

import org.greenrobot.eventbus.EventBus;

public class DownloadAPKService extends Service {
    private UpdateManager updateManager;
    /**
     * Read by UpdateManager.startService to avoid starting a second instance; true from onCreate
     * until onDestroy.
     */
    static Boolean isRunning = false;
    private NetConnectionReceiver netConnectionReceiver;

    public DownloadAPKService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        netConnectionReceiver = new NetConnectionReceiver();
        registerReceiver(netConnectionReceiver,intentFilter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If the singleton already exists it is returned as is, so the download uses the URL and
        // version already set on it by setUrl and checkAPK.
        updateManager = UpdateManager.newInstance(DownloadAPKService.this);
        updateManager.downloadApk();
        updateManager.createNotification(getBaseContext());

        // The system will not recreate this service after killing it, so an interrupted download
        // is not restarted.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isRunning = false;
        unregisterReceiver(netConnectionReceiver);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    private class NetConnectionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // mobileInfo can be null on devices without a mobile network, so it is null-checked.
            // The download is aborted only when both mobile and Wi-Fi are down.
            if ((mobileInfo == null || !mobileInfo.isConnected()) && !wifiInfo.isConnected()){
                EventBus.getDefault().post(new UpdateCancel(true));
                UpdateManager.getInstance().cancelNotify();
                Toast.makeText(DownloadAPKService.this,"网络断开,下载被中断",Toast.LENGTH_LONG).show();
                // Stopping runs onDestroy, which unregisters this receiver and resets isRunning.
                DownloadAPKService.this.stopSelf();
            } else {
                Log.d("NetConnectionReceiver","reconnected!!!");
            }

        }
    }
}
