package com.callenia.luyan.network;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Callback of OkHttpManager's requests. T is the message the response body is decoded into; it
 * is read from the type argument of the subclass (for example {@code new LoadCallBack<X.ServerMsg>()
 * {...}}). OkHttpManager calls the hooks on the main thread: OnRequestBefore before the request
 * is sent, onFailure when no response arrives, onResponse for every response, then onSuccess
 * with the decoded body for a 2xx response or onError with the HTTP status (or -1 for a body that
 * does not decode).
 */
public abstract class BaseCallBack<T> {

    final Type mType;

    public BaseCallBack() {
        mType = typeArgument(getClass());
    }

    /**
     * The first type argument given on the way up from the concrete class to BaseCallBack, e.g.
     * X.ServerMsg for an anonymous LoadCallBack&lt;X.ServerMsg&gt;. Without one, the body stays a
     * String.
     */
    private static Type typeArgument(Class<?> subclass) {
        Class<?> c = subclass;
        while (c != null && c != BaseCallBack.class) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (!(arg instanceof java.lang.reflect.TypeVariable)) {
                    return arg;
                }
            }
            c = c.getSuperclass();
        }
        return String.class;
    }

    protected abstract void OnRequestBefore(Request request);

    protected abstract void onFailure(Call call, IOException e);

    protected abstract void onSuccess(Call call, Response response, T t);

    protected abstract void onResponse(Response response);

    protected abstract void onError(Call call, int statusCode, Exception e);

    protected abstract void inProgress(int progress, long total, int id);
}
