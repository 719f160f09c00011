package com.callenia.android.gurukit.utils.livedataLooper

import androidx.lifecycle.MutableLiveData

/**
 * Keeps one LiveData per key fresh by polling: registered keys are requested while the loop runs,
 * and each answer is posted to its key's LiveData through update.
 */
interface LiveDataLooper<K, T> {
    fun startLoop()

    fun stopLoop()

    fun update(key: K, data: T)

    fun register(key: K): MutableLiveData<T>

    fun register(keys: List<K>)

    fun getLiveData(key: K): MutableLiveData<T>?

    fun unregister(key: List<K>)

    /** Fetches the current values of the keys and hands each to update. */
    fun request(keys: List<K>)
}
