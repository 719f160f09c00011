package com.callenia.backend

import java.util.concurrent.CopyOnWriteArrayList

/**
 * What the stand-in keeps from what the app posts.
 */
class Store {
    class Message(val to: String, val from: String, val type: String, val content: String, val timestamp: Long, var read: Boolean = false)

    val messages = CopyOnWriteArrayList<Message>()
    /** follower to followee */
    val follows: MutableSet<Pair<String, String>> = java.util.Collections.synchronizedSet(LinkedHashSet())
    /** which notifications (by index in the data file) each user has read */
    val readNotifications: MutableSet<Pair<String, Int>> = java.util.Collections.synchronizedSet(HashSet())
    /** user_token cookie to user id */
    val tokens = HashMap<String, String>()
    /** statistic log lines uploaded, one entry per line */
    val statisticLines = CopyOnWriteArrayList<String>()

    /** each user's indicator config: {version, updateTimestamp, config} */
    val indicatorConfigs = java.util.concurrent.ConcurrentHashMap<String, Map<String, Any?>>()
    /** the temporary TTS credentials last issued to each user */
    val ttsCredentials = java.util.concurrent.ConcurrentHashMap<String, Map<String, Any?>>()

    private var clock = 0L

    /** Strictly increasing milliseconds, so paging by timestamp never skips or repeats. */
    @Synchronized
    fun now(): Long = maxOf(System.currentTimeMillis(), clock + 1).also { clock = it }

    // mine and certification (MineRoutes)
    /** each user's profile edits (UpdateUserReq's field names) */
    val profileEdits = java.util.concurrent.ConcurrentHashMap<String, MutableMap<String, String>>()
    /** feedback posted, with the poster's uid */
    val feedback = CopyOnWriteArrayList<Map<String, String?>>()
    /** each user's certification as submitted */
    val attestations = java.util.concurrent.ConcurrentHashMap<String, Map<String, Any?>>()
}
