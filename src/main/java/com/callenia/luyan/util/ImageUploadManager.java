package com.callenia.luyan.util;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.callenia.android.gurunetwork.server.ServerProvider;
import com.callenia.luyan.network.ProgressRequestBody;
import com.yl.lib.privacy_replace.PrivacyFile;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a picture or document with the upload token of /Pub/GetQiniuPictureToken, in the
 * picture cloud's form-upload shape: a multipart POST with the fields "token", "key" and "file",
 * answered with JSON holding the stored "key". The picture cloud cannot be reached here, so the
 * upload goes to the app's own server at {@link #UPLOAD_PATH}; the file is then public at the
 * token's urlPrefix + "/" + key, which callers build. Callbacks run on the main thread.
 */
public class ImageUploadManager {

    /** Form-upload address on the app's server (ServerProvider.url). */
    public static final String UPLOAD_PATH = "/qiniu/upload";

    private static final ImageUploadManager inst = new ImageUploadManager();

    public static ImageUploadManager getInst() {
        return inst;
    }

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ImageUploadManager() {
    }

    /**
     * Stores the local file filePath under key. onSuccess gets the key the server stored it under
     * and the answer's "url" if it gives one.
     */
    public void uploadImage(String filePath, String token, String key, ImageUploadCallBack callBack) {
        File file = new PrivacyFile(filePath);
        RequestBody fileBody = RequestBody.create(file, MediaType.parse("application/octet-stream"));
        MultipartBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token == null ? "" : token)
                .addFormDataPart("key", key)
                .addFormDataPart("file", key, fileBody)
                .build();
        Request request = new Request.Builder()
                .url(ServerProvider.INSTANCE.getUrl() + UPLOAD_PATH)
                .post(new ProgressRequestBody(form,
                        (percent, total) -> mainHandler.post(() -> callBack.onProgress(filePath, percent))))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (e instanceof InterruptedIOException) {
                    mainHandler.post(() -> callBack.onTimeOut(filePath));
                } else {
                    mainHandler.post(() -> callBack.onFailed(filePath));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                String storedKey = null;
                String url = null;
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        Object answer = JSON.parse(response.body().string());
                        if (answer instanceof JSONObject) {
                            storedKey = ((JSONObject) answer).getString("key");
                            url = ((JSONObject) answer).getString("url");
                        }
                    }
                } catch (Exception e) {
                    storedKey = null;
                } finally {
                    response.close();
                }
                final String resultKey = storedKey;
                final String resultUrl = url;
                if (resultKey == null) {
                    mainHandler.post(() -> callBack.onFailed(filePath));
                } else {
                    mainHandler.post(() -> callBack.onSuccess(resultKey, resultUrl));
                }
            }
        });
    }
}
