package com.callenia.backend

import java.util.concurrent.CopyOnWriteArrayList

/**
 * What the stand-in keeps from what the app posts.
 */
class Store {
    /** [timestamp] in seconds */
    class Message(val to: String, val from: String, val type: String, val content: String, val timestamp: Long, var read: Boolean = false, val link: String? = null)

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

    // sign-in and profiles (UserRoutes)
    /** "countryCode phone" to the last SMS code sent and when */
    val smsCodes = java.util.concurrent.ConcurrentHashMap<String, Pair<String, Long>>()
    /** "countryCode phone" to the times codes were asked */
    val smsAsks = java.util.concurrent.ConcurrentHashMap<String, MutableList<Long>>()
    /** "countryCode phone" to the Geetest challenge issued */
    val gtChallenges = java.util.concurrent.ConcurrentHashMap<String, String>()
    /** "countryCode phone" to user id, for every number that signed in */
    val accounts = java.util.concurrent.ConcurrentHashMap<String, String>()
    /** profile fields each user saved */
    val profiles = java.util.concurrent.ConcurrentHashMap<String, MutableMap<String, Any?>>()
    /** each user's device for push: regId, pushType, appVersion */
    val devices = java.util.concurrent.ConcurrentHashMap<String, Map<String, String?>>()

    // Contacts: each user's contact book, and uploaded pictures by name.
    class ContactBook {
        val contacts = java.util.concurrent.ConcurrentHashMap<Long, com.google.gson.JsonObject>()
        val tags = java.util.concurrent.ConcurrentHashMap<Long, com.google.gson.JsonObject>()
    }
    val contactBooks = java.util.concurrent.ConcurrentHashMap<String, ContactBook>()
    val pictures = java.util.concurrent.ConcurrentHashMap<String, ByteArray>()

    // mine and certification (MineRoutes)
    /** feedback posted, with the poster's uid */
    val feedback = CopyOnWriteArrayList<Map<String, String?>>()
    /** each user's certification as submitted */
    val attestations = java.util.concurrent.ConcurrentHashMap<String, Map<String, Any?>>()
    /** users who closed their account */
    val closedAccounts: MutableSet<String> = java.util.Collections.synchronizedSet(HashSet())
    // roadshows, sign-ups and uploads
    /** each roadshow by rid, with the fields posted for it and "owner", "cid", "liveState", "heartbeat" */
    val roadshows = java.util.concurrent.ConcurrentHashMap<Int, com.google.gson.JsonObject>()
    val ids = java.util.concurrent.atomic.AtomicInteger(1000)
    /** (user, rid) pairs */
    val favorites: MutableSet<Pair<String, Int>> = java.util.Collections.synchronizedSet(LinkedHashSet())
    val reserves: MutableSet<Pair<String, Int>> = java.util.Collections.synchronizedSet(LinkedHashSet())
    /** rid to the users who opened it, in order */
    val viewers = java.util.concurrent.ConcurrentHashMap<Int, MutableSet<String>>()
    class Comment(val sid: Int, val uid: String, val content: String, val atTime: Long)
    val comments = CopyOnWriteArrayList<Comment>()
    class Apply(val id: Int, val sid: Int, val uid: String, val fields: com.google.gson.JsonObject, val creatTime: Long,
                var status: String = "unchecked", var isRead: Boolean = false)
    val applies = CopyOnWriteArrayList<Apply>()
    /** (rid, institution id) invitations */
    val invitations: MutableSet<Pair<Int, Int>> = java.util.Collections.synchronizedSet(LinkedHashSet())
    /** stored pictures and documents by name, and the upload tokens given out */
    val uploads = java.util.concurrent.ConcurrentHashMap<String, ByteArray>()
    val uploadTokens: MutableSet<String> = java.util.Collections.synchronizedSet(HashSet())
    // companies and Q&A (CompanyRoutes)
    class Question(val id: Int, val cid: Int, val uid: String, val content: String, val time: Long, val anonymous: Boolean) {
        var answer: String? = null
        var answerUid: String? = null
        var answerTime: Long? = null
        val status: String get() = if (answer != null) "answered" else "noReply"
    }
    /** A comment on an answer, or a reply quoting another comment; [time] in seconds */
    class QaComment(val id: Int, val qid: Int, val uid: String, val content: String, val time: Long, val replyTo: QaComment?)

    /** user to followed company id */
    val companySubscriptions: MutableSet<Pair<String, Int>> = java.util.Collections.synchronizedSet(LinkedHashSet())
    val questions = CopyOnWriteArrayList<Question>()
    val qaComments = CopyOnWriteArrayList<QaComment>()
    /** (user, "question" or "comment", id) */
    val qaLikes: MutableSet<Triple<String, String, Int>> = java.util.Collections.synchronizedSet(LinkedHashSet())
    /** user to question id */
    val wantAsks: MutableSet<Pair<String, Int>> = java.util.Collections.synchronizedSet(LinkedHashSet())
    private val qaIds = java.util.concurrent.atomic.AtomicInteger()

    fun nextId(): Int = qaIds.incrementAndGet()
}
