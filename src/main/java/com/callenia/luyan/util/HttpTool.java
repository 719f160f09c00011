package com.callenia.luyan.util;

import android.text.TextUtils;

import com.callenia.android.gurunetwork.server.ServerProvider;

import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Plain JSON POST to ServerProvider.url + path with the "uid" and "token" headers kept here. The
 * OkHttp callback runs on OkHttp's thread, where callers read the body and then post to the UI
 * thread themselves.
 */
public class HttpTool {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build();

    /** uid of the signed-in user, "0" when signed out. */
    public static String uid = "0";
    /** Session token of the signed-in user, "" when signed out. */
    public static String token = "";

    public static void post(String path, Callback callback, String json) {
        Request.Builder builder = new Request.Builder()
                .url(ServerProvider.INSTANCE.getUrl() + path)
                .post(RequestBody.create(json == null ? "{}" : json, JSON_TYPE))
                .header("uid", uid == null ? "0" : uid);
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        client.newCall(builder.build()).enqueue(callback);
    }
}
