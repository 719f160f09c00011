package com.callenia.luyan.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.callenia.android.gurunetwork.server.ServerProvider;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's JSON client for the legacy backend paths ("/Show/...", "/UserProfile/...", "/Pub/...").
 * A request goes to ServerProvider.url + path with the JSON text as its body (POST unless a method
 * is given; a GET sends the JSON object's fields as query parameters). Every request carries the
 * "uid" and "token" headers of the signed-in user. The response body is decoded with fastjson into
 * the callback's message type, and the callback runs on the main thread (see BaseCallBack). Its
 * clients also serve the Retrofit APIs of NetworkManager.
 */
public class OkHttpManager {

    public enum HttpMethodType {
        GET, POST, PUT, DELETE
    }

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    /** uid of the signed-in user, "0" when signed out; sent as the "uid" header. */
    public static String uid = "0";
    /** Session token of the signed-in user; sent as the "token" header when not empty. */
    public static String token = "";
    /** versionCode and versionName of the app, set by MyApplication. */
    public static int verison;
    public static String versionName = "";

    public static final OkHttpManager instance = new OkHttpManager();

    public static OkHttpManager getInstance() {
        return instance;
    }

    private final OkHttpClient okHttpClient;
    private final OkHttpClient okHttpLongTimeClient;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OkHttpManager() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(withUserHeaders(chain.request().newBuilder()).build()))
                .build();
        okHttpLongTimeClient = okHttpClient.newBuilder()
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public OkHttpClient getOkHttpLongTimeClient() {
        return okHttpLongTimeClient;
    }

    static Request.Builder withUserHeaders(Request.Builder builder) {
        builder.header("uid", uid == null ? "0" : uid);
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        return builder;
    }

    public <T> void postJsonRequest(String path, BaseCallBack<T> callBack, String json) {
        postJsonRequest(path, callBack, json, HttpMethodType.POST);
    }

    public <T> void postJsonRequest(String path, BaseCallBack<T> callBack, String json, HttpMethodType method) {
        String url = ServerProvider.INSTANCE.getUrl() + path;
        String body = json == null ? "{}" : json;
        Request.Builder builder = new Request.Builder();
        switch (method) {
            case GET:
                builder.url(withQuery(url, body)).get();
                break;
            case PUT:
                builder.url(url).put(RequestBody.create(body, JSON_TYPE));
                break;
            case DELETE:
                builder.url(url).delete(RequestBody.create(body, JSON_TYPE));
                break;
            default:
                builder.url(url).post(RequestBody.create(body, JSON_TYPE));
                break;
        }
        request(okHttpClient, builder.build(), callBack);
    }

    /**
     * Sends one file as the multipart field fileKey, with params as further text fields, to the
     * full url.
     */
    public <T> void postUploadSingleImage(String url, BaseCallBack<T> callBack, File file, String fileKey,
                                          Map<String, String> params) {
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                multipart.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        multipart.addFormDataPart(fileKey, file.getName(),
                RequestBody.create(file, MediaType.parse(imageType(file.getName()))));
        RequestBody body = new ProgressRequestBody(multipart.build(),
                (percent, total) -> mainHandler.post(() -> callBack.inProgress(percent, total, 0)));
        Request request = new Request.Builder().url(url).post(body).build();
        request(okHttpLongTimeClient, request, callBack);
    }

    /** As postUploadSingleImage, for a path on the app's server. */
    public <T> void postUploadSingleImageV1(String path, BaseCallBack<T> callBack, File file, String fileKey,
                                            Map<String, String> params) {
        postUploadSingleImage(ServerProvider.INSTANCE.getUrl() + path, callBack, file, fileKey, params);
    }

    private static String imageType(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".gif")) return "image/gif";
        if (lower.endsWith(".webp")) return "image/webp";
        if (lower.endsWith(".pdf")) return "application/pdf";
        return "image/jpeg";
    }

    /** The fields of a JSON object become query parameters of a GET; other JSON is left out. */
    private static HttpUrl withQuery(String url, String json) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        Object parsed = JSON.parse(json);
        if (parsed instanceof JSONObject) {
            for (Map.Entry<String, Object> entry : ((JSONObject) parsed).entrySet()) {
                if (entry.getValue() != null) {
                    builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return builder.build();
    }

    private <T> void request(OkHttpClient client, Request request, BaseCallBack<T> callBack) {
        callBack.OnRequestBefore(request);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callBack.onFailure(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text = null;
                Exception readError = null;
                try {
                    text = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    readError = e;
                } finally {
                    response.close();
                }
                final String bodyText = text;
                final Exception bodyError = readError;
                T message = null;
                Exception decodeError = bodyError;
                if (bodyError == null && response.isSuccessful()) {
                    try {
                        message = decode(bodyText, callBack);
                    } catch (Exception e) {
                        decodeError = e;
                    }
                }
                final T decoded = message;
                final Exception error = decodeError;
                mainHandler.post(() -> {
                    callBack.onResponse(response);
                    if (!response.isSuccessful()) {
                        callBack.onError(call, response.code(), new IOException("HTTP " + response.code()));
                    } else if (error != null || decoded == null) {
                        callBack.onError(call, -1, error != null ? error : new IOException("empty body"));
                    } else {
                        callBack.onSuccess(call, response, decoded);
                    }
                });
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> T decode(String text, BaseCallBack<T> callBack) {
        if (callBack.mType == String.class) {
            return (T) text;
        }
        return JSON.parseObject(text, callBack.mType);
    }
}
