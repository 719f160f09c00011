/*
 * Adapts an RxJava observer into one callback that reports whether the stream delivered a wrapped
 * HttpResult or failed.
 */
package com.callenia.luyan.network

import com.callenia.luyan.base.BaseObserver
import com.callenia.luyan.network.model.HttpResult

/**
 * Http 请求结果监听
 */
class HttpObserver<T>(private var onResult: (success: Boolean, data: HttpResult<T>?) -> Unit) : BaseObserver<HttpResult<T>>() {

    /**
     * Success here means only that a result arrived; any error code inside HttpResult is left for
     * the callback to inspect.
     */
    override fun onNext(t: HttpResult<T>) {
        onResult.invoke(true, t)
    }

    /**
     * On failure the callback gets false and null, so callers must test the flag before touching
     * data.
     */
    override fun onError(e: Throwable) {
        e.printStackTrace()
        onResult.invoke(false, null)
    }
}
