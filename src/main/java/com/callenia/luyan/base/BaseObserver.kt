/*
 * A base RxJava observer that keeps its subscription handle and disposes it on completion or
 * error, leaving onNext to subclasses.
 */
package com.callenia.luyan.base

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class BaseObserver<T> : Observer<T> {

    private var disposable: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onComplete() {
        mUnsubscribe()
    }

    override fun onError(e: Throwable) {
        mUnsubscribe()
    }

    private fun mUnsubscribe() {
        // Skips the call if no subscription arrived or it is already disposed.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
    }
}
