/*
 * Adapts BaseCallBack with empty hooks for the pre-request, progress and raw response steps, so
 * subclasses need not override these three.
 */
package com.callenia.luyan.network;

import okhttp3.Request;
import okhttp3.Response;

abstract public class LoadCallBack<T> extends BaseCallBack<T> {
    @Override
    protected void OnRequestBefore(Request request) {
    }

    @Override
    protected void inProgress(int progress, long total, int id) {

    }

    @Override
    protected void onResponse(Response response) {

    }
}
