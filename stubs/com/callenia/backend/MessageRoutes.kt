/*
 * Answers the message-centre requests from the data file and the in-memory store: interaction
 * messages come from store.messages, and notifications are the data file's "notifications"
 * entries, each identified by its index in that array, with read state kept as (user, index) pairs
 * in readNotifications. Opening either list marks the returned page read. The notification list
 * builds its answer before marking, so each item's "unread" shows its state from before this
 * request. A follow adds a "follow" message only when the pair is new.
 */
package com.callenia.backend

import com.google.gson.JsonObject

/**
 * The message centre: groups with unread badges, interaction and notification lists paged by
 * timestamp (in the roadshow envelope, which the lists read on this platform), mark-all-read, follows (which send the followed user a "follow" message), and the
 * customer-service link.
 * Data file keys: "me", "users" [{id, nick, avatar}], "messageGroups" [{name, icon, kind
 * (interaction|notification), type}], "notifications" [{type, title, content, timestamp, link,
 * cover}], "customerService" {application: url}.
 */
object MessageRoutes {
    fun install(b: Backend) {
        b.route("GET", "/api/messageGroups/v1") { call ->
            val me = call.user(b) ?: return@route b.fail(401, "not signed in")
            b.ok(groups(b).map { group ->
                val kind = group.s("kind")!!
                val type = group.s("type")!!
                val (unread, latest) = if (kind == "interaction") {
                    val list = b.store.messages.filter { it.to == me && it.type == type }
                    list.count { !it.read } to list.maxByOrNull { it.timestamp }?.let { mapOf("title" to nick(b, it.from), "description" to it.content, "timestamp" to it.timestamp) }
                } else {
                    val list = notifications(b, type)
                    list.count { (i, _) -> me to i !in b.store.readNotifications } to list.maxByOrNull { it.second.get("timestamp").asLong }?.second?.let {
                        mapOf("title" to it.s("title"), "description" to it.s("content"), "timestamp" to it.get("timestamp").asLong)
                    }
                }
                mapOf(
                    "name" to group.s("name")!!,
                    "icon" to group.s("icon"),
                    "link" to "https://app.example/message/$kind/$type",
                    "badge" to unread.takeIf { it > 0 }?.toString(),
                    "latestActivity" to latest,
                )
            })
        }
        b.route("POST", "/api/message/markAllRead") { call ->
            val me = call.user(b) ?: return@route b.fail(401, "not signed in")
            b.store.messages.filter { it.to == me }.forEach { it.read = true }
            groups(b).filter { it.s("kind")!! == "notification" }
                .forEach { g -> notifications(b, g.s("type")!!).forEach { (i, _) -> b.store.readNotifications.add(me to i) } }
            b.ok(null)
        }
        b.route("GET", "/api/message/v2/interaction/{type}") { call ->
            val me = call.user(b) ?: return@route b.fail(401, "not signed in")
            val type = call.vars.getValue("type")
            val page = page(call, b.store.messages.filter { it.to == me && it.type == type }) { it.timestamp }
            page.forEach { it.read = true }
            b.rs(mapOf("title" to title(b, "interaction", type), "messages" to page.map { m ->
                val user = user(b, m.from)
                mapOf("userId" to m.from.toIntOrNull(), "nick" to user?.s("nick"), "avatar" to user?.s("avatar"),
                    "content" to m.content, "timestamp" to m.timestamp, "isFollow" to ((me to m.from) in b.store.follows), "link" to m.link)
            }))
        }
        b.route("GET", "/api/message/v2/notification/{type}") { call ->
            val me = call.user(b) ?: return@route b.fail(401, "not signed in")
            val type = call.vars.getValue("type")
            val page = page(call, notifications(b, type)) { it.second.get("timestamp").asLong }
            val answer = b.rs(mapOf("title" to title(b, "notification", type), "messages" to page.map { (i, n) ->
                mapOf("type" to type, "title" to n.s("title"), "content" to n.s("content"), "link" to n.s("link"),
                    "cover" to n.s("cover"), "timestamp" to n.get("timestamp").asLong, "unread" to if (me to i in b.store.readNotifications) 0 else 1)
            }))
            page.forEach { (i, _) -> b.store.readNotifications.add(me to i) }
            answer
        }
        b.route("POST", "/api/friendships/follow") { call ->
            val me = call.user(b) ?: return@route b.fail(401, "not signed in")
            val dest = call.param("destUserId") ?: return@route b.fail(400, "destUserId missing")
            if (user(b, dest) == null) return@route b.fail(404, "no such user")
            if (b.store.follows.add(me to dest)) b.store.messages.add(Store.Message(dest, me, "follow", "关注了你", b.store.now() / 1000))
            b.ok(null)
        }
        b.route("POST", "/api/friendships/unfollow") { call ->
            val me = call.user(b) ?: return@route b.fail(401, "not signed in")
            val dest = call.param("destUserId") ?: return@route b.fail(400, "destUserId missing")
            b.store.follows.remove(me to dest)
            b.ok(null)
        }
        b.route("GET", "/api/online-customer/v1") { call ->
            // A request without an application (the message centre's) gets the data file's first entry.
            val services = b.data.getAsJsonObject("customerService")
            val application = call.param("application")
            val url = (if (application == null) services?.entrySet()?.firstOrNull()?.value else services?.get(application))?.asString
            if (url == null) b.fail(404, "no customer service for this application") else b.ok(url)
        }
    }

    /** Newest first; `timestamp` asks for the items older than it, `limit` caps the page (20). */
    private fun <T> page(call: Call, items: List<T>, time: (T) -> Long): List<T> {
        val before = call.param("timestamp")?.toLongOrNull() ?: Long.MAX_VALUE
        val limit = call.param("limit")?.toIntOrNull() ?: 20
        return items.filter { time(it) < before }.sortedByDescending(time).take(limit)
    }


    private fun groups(b: Backend): List<JsonObject> = b.data.getAsJsonArray("messageGroups")?.map { it.asJsonObject }.orEmpty()

    private fun notifications(b: Backend, type: String): List<Pair<Int, JsonObject>> =
        b.data.getAsJsonArray("notifications")?.mapIndexed { i, n -> i to n.asJsonObject }.orEmpty().filter { it.second.s("type") == type }

    private fun title(b: Backend, kind: String, type: String) =
        groups(b).firstOrNull { it.s("kind")!! == kind && it.s("type")!! == type }?.s("name")


    private fun nick(b: Backend, id: String) = user(b, id)?.s("nick") ?: id
}
