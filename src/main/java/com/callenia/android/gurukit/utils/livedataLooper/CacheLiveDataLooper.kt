/*
 * Keeps one MutableLiveData per key in a bounded LRU cache and refreshes the values by polling. A
 * timer calls request for keys with active observers every period, and for keys with only inactive
 * observers every second period. Both timer passes also drop keys that stayed unobserved past the
 * invalidate timeout. register creates the LiveData and batches its first request through the
 * main-thread handler. Values from evicted or expired entries move to a second LRU cache, and
 * getLiveData revives them from there.
 */
package com.callenia.android.gurukit.utils.livedataLooper

import android.os.Handler
import android.os.Looper
import android.util.ArrayMap
import android.util.LruCache
import androidx.lifecycle.MutableLiveData
import java.util.LinkedList
import java.util.Timer
import java.util.TimerTask

abstract class CacheLiveDataLooper<K, T>(liveDataSize: Int = 60, diedDataSize: Int = 100) :
    LiveDataLooper<K, T> {

    /**
     * True while a delayed flush is pending, so that later keys only join the buffer.
     */
    private var buffering = false

    open val bufferTimeout: Long = 1000

    private var timer = Timer(false)

    private val handler = Handler(Looper.getMainLooper())

    private val invalidateMap = ArrayMap<K, Long>()

    private var requestBuffer = LinkedList<K>()

    internal val diedDataCache = LruCache<K, T>(diedDataSize)

    private val liveDataCache = object : LruCache<K, MutableLiveData<T>>(liveDataSize) {
        // Evicted live data keeps its last value in the died-data cache
        override fun entryRemoved(
            evicted: Boolean,
            key: K,
            oldValue: MutableLiveData<T>,
            newValue: MutableLiveData<T>?
        ) {
            if (evicted) {
                // Only LRU evictions reach this branch, because explicit remove passes evicted =
                // false; null values are not kept.
                oldValue.value?.let { diedDataCache.put(key, it) }
            }
        }
    }

    abstract fun getPeriod(): Long

    abstract fun getInvalidateTimeout(): Long

    override fun startLoop() {
        // A TimerTask can be scheduled only once and a cancelled Timer accepts no tasks, so
        // startLoop works once per instance; both tasks fire immediately.
        timer.schedule(foregroundDataTask, 0, getPeriod())
        timer.schedule(backgroundDataTask, 0, getPeriod() * 2)
    }

    override fun update(key: K, data: T) {
        // postValue lets timer-thread callers update; keys held only in the died cache are
        // ignored.
        liveDataCache[key]?.postValue(data)
    }

    /**
     * Removal takes two passes. An unobserved key is first stamped, and it is removed on a later
     * pass once the timeout has passed. A stamped key keeps its stamp while it stays unobserved.
     */
    private fun autoUnregister() {
        val now = System.currentTimeMillis()
        val snapshot = liveDataCache.snapshot()
        val unobserved = snapshot
            .filter { it.value?.hasObservers() != true }.keys
        unobserved
            .filter {
                val time = invalidateMap[it] ?: return@filter false
                (now - time) > getInvalidateTimeout()
            }
            .forEach {
                // remove does not take the eviction branch of entryRemoved, so the last value is
                // copied to the died cache here.
                liveDataCache.remove(it)
                snapshot[it]?.value?.let { v ->
                    diedDataCache.put(it, v)
                }
            }
        // Example with a timeout of 5000: a key first seen unobserved at 0 keeps that stamp at
        // 3000 and is removed at 6000. Keys that regain observers leave the map, so their next
        // unobserved spell starts a fresh stamp.
        val pending = unobserved.filter {
            val time = invalidateMap[it]
            time == null || (now - time) <= getInvalidateTimeout()
        }.map {
            it to (invalidateMap[it] ?: now)
        }.toMap()
        invalidateMap.clear()
        invalidateMap.putAll(pending)
    }

    private val foregroundDataTask = object : TimerTask() {
        override fun run() {
            autoUnregister()
            val keys = liveDataCache.snapshot().filter {
                it.value?.hasActiveObservers() == true
            }.keys.map {
                it
            }
            if (keys.isEmpty()) return
            request(keys)
        }

    }

    private val backgroundDataTask = object : TimerTask() {
        override fun run() {
            autoUnregister()
            val keys = liveDataCache.snapshot().filter {
                // Keys without any observers are not polled at all.
                it.value?.hasActiveObservers() != true && it.value?.hasObservers() == true
            }.keys.map {
                it
            }
            if (keys.isEmpty()) return
            request(keys)
        }

    }

    override fun stopLoop() {
        timer.cancel()
    }


    override fun register(key: K): MutableLiveData<T> {
        val liveData = getLiveData(key)
        return if (liveData != null) {
            liveData
        } else {
            MutableLiveData<T>().apply {
                liveDataCache.put(key, this)
            }.also {
                bufferedRequest(key)
            }
        }

    }

    override fun register(keys: List<K>) {
        keys.forEach {
            register(it)
        }
    }

    private fun bufferedRequest(key: K) {
        requestBuffer.add(key)
        if (buffering) return
        buffering = true
        // Keys registered within bufferTimeout of the first one go out in a single request call.
        handler.postDelayed({
            if (requestBuffer.isNotEmpty()) {
                request(requestBuffer)
            }
            requestBuffer.clear()
            buffering = false
        }, bufferTimeout)
    }

    override fun getLiveData(key: K): MutableLiveData<T>? {
        // Reviving a died entry can evict another live entry, whose value then moves into the died
        // cache.
        return liveDataCache[key]
            ?: diedDataCache[key]?.let {
                MutableLiveData<T>().apply {
                    value = it
                }.also {
                    liveDataCache.put(key, it)
                    diedDataCache.remove(key)
                }
            }
}

/**
 * Explicit removal drops the value instead of keeping it in the died cache.
 */
override fun unregister(key: List<K>) {
    key.forEach {
        liveDataCache.remove(it)
    }
}}
