/*
 * Streams an APK from mUrl into the path given by UpdateManager.getSaveFileName on a worker
 * thread, after first deleting older HLY_ apk files. Progress goes to the handler as DOWN_UPDATE,
 * and to "DownLoadReceiver" and "UpdateReceiver" broadcasts, at most once per second. End of
 * stream sends DOWN_OVER and "isFinish" broadcasts, and an IOException sends DOWN_FAILED.
 * cancleDownload sets a flag checked after each chunk. A cancelled or failed download has its file
 * deleted.
 */
package com.callenia.luyan.config;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.yl.lib.privacy_replace.PrivacyFile;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class DownloadApkRunnable implements Runnable {
    Handler mHandler;
    String mUrl;
    String mVersion;
    private Context context;
    public DownloadApkRunnable(Context context,Handler mHandler, String url, String version) {
        this.mHandler = mHandler;
        this.mUrl = url;
        this.mVersion = version;
        // Holding the application context keeps the runnable from referencing the service or
        // activity that created it.
        this.context = context.getApplicationContext();
    }

    /**
     * Pattern for this class's own getSaveFileName; run writes to UpdateManager's path instead.
     */
    private static String saveFileName = "/download/HLY_%s.apk";
    private long lastTime;
    /**
     * Volatile because cancleDownload is called from a different thread than the one looping in
     * run.
     */
    private volatile boolean interceptFlag = false;
    private String saveFilePath;

    /**
     * Caches the first result, so later calls with another version return the same path. Example:
     * version "12" gives filesDir + "/download/HLY_12.apk".
     */
    public String getSaveFileName(String version){
        if(TextUtils.isEmpty(saveFilePath)) {
            saveFilePath = context.getFilesDir().getAbsolutePath() + String.format(saveFileName, version);
        }
        return saveFilePath;
    }

    public void cancleDownload() {
        interceptFlag = true;
    }

    public static final int DOWN_UPDATE = 1;
    public static final int DOWN_OVER = 2;
    public static final int DOWN_FAILED = 3;

    public File[] getFiles(File file) {
        return file.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                // matches needs the whole name to fit, and the unescaped dot matches any
                // character. Both "HLY_12.apk" and "HLY_RELEASE_12.apk" qualify.
                if(pathname.getName().matches("HLY_.*.apk")) return true;
                return false;
            }
        });
    }
    /**
     * Looks only at the top level of the given directory; a null directory is skipped.
     */
    private void cleanupApk(File f) {
        if(null == f) return;
        File[] files = this.getFiles(f);
        int count = files.length;

        for(int i = 0; i < count; ++i) {
            File file = files[i];
            file.delete();
        }

    }

    /**
     * Clears both the external and the internal files directory; any exception is only logged, so
     * the download still proceeds.
     */
    private void cleanupApk() {
        try {
            File dir = this.context.getExternalFilesDir(null);
            this.cleanupApk(dir);
            dir = this.context.getFilesDir();
            this.cleanupApk(dir);
        } catch (Exception ex) {
            Log.i("CleanupApk", "Failed to delete the apk, Error: " + ex.getMessage());
        }

    }

    // Uses the platform's default hostname check
    public static final HostnameVerifier DEFAULT_HOSTNAME_VERIFIER = new HostnameVerifier() {
        // Delegates to the platform's default verifier, so hostnames are checked as on any
        // HttpsURLConnection.
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };

    public void run() {
        // Runs before every download, so stale APKs never accumulate across attempts.
        this.cleanupApk();

        String filePath = UpdateManager.getInstance().getSaveFileName(this.mVersion);

        try {
            URL url = new URL(this.mUrl);
            HttpURLConnection connection;
            // Upper-casing makes the scheme check case-insensitive.
            if(url.getProtocol().toUpperCase().equals("HTTPS")) {
                HttpsURLConnection httpsConnection = (HttpsURLConnection)url.openConnection();
                httpsConnection.setHostnameVerifier(DEFAULT_HOSTNAME_VERIFIER);
                connection = httpsConnection;
            } else {
                connection = (HttpURLConnection)url.openConnection();
            }

            // Only connecting is limited, to 40 seconds; reads have no timeout set here.
            connection.setConnectTimeout(40000);
            connection.connect();
            // Returns -1 when the server sends no length, in which case progress stays 0.
            int size = connection.getContentLength();
            InputStream is = connection.getInputStream();
            File f = new PrivacyFile(filePath);
            FileOutputStream fos = null;
            try {
            fos = new FileOutputStream(f);
            byte[] buffer = new byte[1024];
            int readIndex = 0;

            while(true) {
                int read = is.read(buffer);
                // At end of stream read is -1, so readIndex drops by one on the last pass; it only
                // feeds progress.
                readIndex += read;
                // Example: with size 2048, after the first 1024-byte chunk progress =
                // (1024/2048)*100 = 50.
                int progress = size > 0 ? (int)(((float)readIndex / (float)size) * 100.0F) : 0;

                if(this.mHandler != null) {
                    // Completion is reported here, before the later break, so DOWN_OVER and the
                    // finish broadcasts go out only when a handler is set.
                    if(read <= 0) {
                        f.renameTo(new PrivacyFile(UpdateManager.getInstance().getSaveFileName(mVersion)));
                        this.mHandler.sendEmptyMessage(DOWN_OVER);
                        Intent broadcastIntent = new Intent();
                        broadcastIntent.setAction("DownLoadReceiver");
                        broadcastIntent.putExtra("isFinish", true);
                        context.sendBroadcast(broadcastIntent);
                        Intent intent = new Intent();
                        intent.setAction("UpdateReceiver");
                        intent.putExtra("isFinish", true);
                        context.sendBroadcast(intent);
                        break;
                    }

                    long time = System.currentTimeMillis();
                    // lastTime starts at 0, so the first chunk always reports; after that, reports
                    // are at least one second apart.
                    if(time - this.lastTime > 1000L) {
                        Message msg = new Message();
                        msg.what = DOWN_UPDATE;
                        msg.obj = Integer.valueOf(progress);
                        this.mHandler.sendMessage(msg);
                        this.lastTime = time;
                        Intent broadcastIntent = new Intent();
                        broadcastIntent.setAction("DownLoadReceiver");
                        broadcastIntent.putExtra("progress", progress);
                        context.sendBroadcast(broadcastIntent);
                        Intent intent = new Intent();
                        intent.setAction("UpdateReceiver");
                        intent.putExtra("progress", progress);
                        context.sendBroadcast(intent);
                    }
                }

                // Ends the loop when there is no handler and the stream is exhausted.
                if(read <= 0) {
                    break;
                }

                fos.write(buffer, 0, read);
                // Checked after each write, so at most one more chunk is written once
                // cancleDownload is called.
                if(this.interceptFlag) {
                    break;
                }
            }

            } finally {
                // Runs whether the loop ended normally, by cancel, or by an exception, so the
                // connection is always released.
                if(fos != null) {
                    fos.close();
                }
                is.close();
                connection.disconnect();
            }
            // A normal finish keeps the file and returns; only a cancel falls through to the
            // deletion below.
            if(!this.interceptFlag) {
                return;
            }
        } catch (MalformedURLException ex) {
            // A malformed URL sends no message to the handler; the code then falls through to
            // delete the target file.
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
            if(this.mHandler != null) {
                this.mHandler.sendEmptyMessage(DOWN_FAILED);
            }
        }

        // Removes the partial file after a cancel, a bad URL or an I/O failure.
        File f = new PrivacyFile(filePath);
        if(f.exists()) {
            f.delete();
        }

    }
}
