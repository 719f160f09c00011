package com.callenia.backend

import com.google.gson.JsonObject

/**
 * Mine and certification: legacy profile edits (into Store.profiles, as UserRoutes keeps them), another user's
 * profile, fans and following (Store.follows), feedback, the promote-share info, the industry list,
 * the real-name certification (submitted as "inCheck"; the operator's review in the data file
 * decides pass or deny; the profiles give its state), closing an account and the like and comment notices.
 * Data file keys: "users" [{id, nick, avatar}], "promoteShare" {title, desc, coverUrl, targetUrl},
 * "attestationReviews" {userId: {status, reason}}.
 */
object MineRoutes {
    private const val PAGE = 20
    private val FIELDS = setOf("nickname", "intro", "portraitUrl", "gender", "industry", "country", "countryCode", "state", "stateCode", "city", "cityCode")

    fun install(b: Backend) {
        b.route("POST", "/UserProfile/GetPromoteShareInfo") { _ ->
            val share = b.data.getAsJsonObject("promoteShare") ?: return@route b.rsFail(1, "no share info")
            b.rs(listOf("title", "desc", "coverUrl", "targetUrl").associateWith { share.s(it) })
        }
        b.route("POST", "/feedback/submit") { call ->
            val content = call.param("content")?.trim().orEmpty()
            if (content.isEmpty()) return@route b.rsFail(1, "请输入反馈内容")
            b.store.feedback.add(listOf("content", "contactInfo", "appVersion", "brand", "model", "os", "osVersion")
                .associateWith { call.param(it) } + ("uid" to call.user(b)))
            b.rs(mapOf("message" to "提交成功，感谢您的反馈"))
        }
        // The legacy per-field updates land where UserRoutes' modify-profile keeps the profile.
        for (path in listOf("/UserProfile/UpdateRegion", "/UserProfile/UpdateNickname", "/UserProfile/UpdateIntro")) {
            b.route("POST", path) { call ->
                val me = call.user(b) ?: return@route b.rsFail(401, "not signed in")
                val fields = call.json?.entrySet()?.filter { it.key in FIELDS && !it.value.isJsonNull }?.associate { it.key to it.value.asString }.orEmpty()
                if (fields["nickname"]?.isBlank() == true) return@route b.rsFail(1, "请输入昵称")
                edit(b, me, fields)
                b.rs(null)
            }
        }
        b.route("POST", "/personal/information") { call ->
            val uid = call.param("uid") ?: return@route b.rsFail(1, "uid missing")
            val p = profile(b, uid) ?: return@route b.rsFail(1, "no such user")
            val region = listOf("country", "state", "city").mapNotNull { p[it]?.toString()?.takeIf(String::isNotEmpty) }.joinToString(" ")
            b.rs(mapOf("uid" to p["uid"], "nickName" to p["nickname"], "portraitUrl" to p["portraitUrl"], "intro" to p["intro"],
                "gender" to b.store.profiles[uid]?.get("gender"), "industry" to p["industry"], "country" to p["country"], "state" to p["state"], "city" to p["city"],
                "region" to region.ifEmpty { null }, "fansCount" to p["fansCount"], "followCount" to p["subscriberCount"],
                "companyName" to p["companyTitle"], "position" to p["positionTitle"], "isAuth" to (p["isAuth"] == 1),
                "isFollowing" to if ((call.user(b) to uid) in b.store.follows) 1 else 0))
        }
        b.route("POST", "/UserProfile/GetOtherProfile") { call ->
            val uid = call.param("uid") ?: return@route b.rsFail(1, "uid missing")
            val p = profile(b, uid) ?: return@route b.rsFail(1, "no such user")
            b.rs(p + mapOf("followCount" to p["subscriberCount"], "isFollowing" to if ((call.user(b) to uid) in b.store.follows) 1 else 0))
        }
        b.route("POST", "/UserProfile/FollowMember") { call -> follow(b, call, true) }
        b.route("POST", "/UserProfile/UnFollowMember") { call -> follow(b, call, false) }
        b.route("POST", "/UserProfile/QueryFans") { call ->
            val me = call.user(b) ?: return@route b.rsFail(401, "not signed in")
            val (page, next) = page(call, b.store.follows.filter { it.second == me }.map { it.first })
            b.rs(mapOf("aidExt" to next, "list" to page.map { uid ->
                mapOf("simpleMemberProfileInfo" to member(b, me, uid), "isFollowing" to if ((me to uid) in b.store.follows) 1 else 0)
            }))
        }
        b.route("POST", "/UserProfile/QueryFollowing") { call ->
            val me = call.user(b) ?: return@route b.rsFail(401, "not signed in")
            val (page, next) = page(call, b.store.follows.filter { it.first == me }.map { it.second })
            b.rs(mapOf("aidExt" to next, "list" to page.map { member(b, me, it) }))
        }
        b.route("POST", "/apply-attestation") { call ->
            val me = call.user(b) ?: return@route b.rsFail(401, "not signed in")
            val fields = listOf("name", "position", "companyName", "nameCard", "identity").associateWith { call.param(it)?.trim().orEmpty() }
            fields.entries.firstOrNull { it.value.isEmpty() }?.let { return@route b.rsFail(1, "${it.key} missing") }
            if (fields["identity"] !in setOf("company", "institution")) return@route b.rsFail(1, "unknown identity")
            b.store.attestations[me] = fields + ("id" to b.store.attestations.size + 1) + ("time" to b.store.now())
            b.rs(null)
        }
        // Closing an account: the sign proves the caller's token, the code is the last SMS code sent to the account's number.
        b.route("DELETE", "/user/destroy/v1") { call ->
            val me = call.user(b) ?: return@route b.fail(401, "请先登录")
            val code = call.param("code").orEmpty()
            val signed = b.store.tokens.filterValues { it == me }.keys.any { sha1("$it$code${call.param("timestamp")}").equals(call.param("sign"), true) }
            if (!signed) return@route b.fail(401, "签名错误")
            val number = b.store.accounts.entries.firstOrNull { it.value == me }?.key ?: CompanyRoutes.items(b, "accounts")
                .firstOrNull { it.s("uid") == me }?.let { "${it.s("countryCode") ?: "86"} ${it.s("phone")}" }
            if (number == null || b.store.smsCodes[number]?.first != code) return@route b.fail(1010, "验证码错误")
            b.store.smsCodes.remove(number)
            b.store.closedAccounts.add(me)
            b.store.accounts.values.removeIf { it == me }
            b.store.tokens.values.removeIf { it == me }
            b.store.profiles.remove(me)
            b.ok(null)
        }
        b.route("GET", "/apply-attestation/details") { call ->
            val me = call.user(b) ?: return@route b.rsFail(401, "not signed in")
            b.rs(attestation(b, me))
        }
    }

    /** The certification of a user as RealNameValidateRsp: "unverified" until submitted, then "inCheck" until reviewed. */
    fun attestation(b: Backend, uid: String): Map<String, Any?> {
        val a = b.store.attestations[uid]
            ?: return mapOf("id" to 0, "uid" to uid.toIntOrNull(), "userName" to "", "nameCard" to "", "position" to "", "status" to "unverified", "companyName" to "")
        val review = b.data.getAsJsonObject("attestationReviews")?.getAsJsonObject(uid)
        return mapOf("id" to a["id"], "uid" to uid.toIntOrNull(), "userName" to a["name"], "nameCard" to a["nameCard"], "position" to a["position"],
            "status" to (review?.s("status") ?: "inCheck"), "reason" to review?.s("reason"), "companyName" to a["companyName"], "identity" to a["identity"])
    }

    /** The certification fields of a user's profile: isAuth once passed, authStatus 0 unverified, 1 in check, 2 passed, 3 denied. */
    fun certification(b: Backend, uid: String): Map<String, Any?> {
        val auth = attestation(b, uid)
        val passed = auth["status"] == "checkPass"
        val titles = if (passed) mapOf("nameTitle" to auth["userName"], "positionTitle" to auth["position"], "companyTitle" to auth["companyName"]) else emptyMap()
        return (mapOf("isAuth" to if (passed) 1 else 0, "identity" to auth["identity"], "authTip" to auth["reason"],
            "authStatus" to listOf("unverified", "inCheck", "checkPass", "checkDeny").indexOf(auth["status"]).coerceAtLeast(0)) + titles).filterValues { it != null }
    }

    /** Tells a user of another's like or comment, in the message centre's interaction lists; [link] is the app's path of the page, sent as the app's own link. */
    fun notify(b: Backend, to: String?, from: String, type: String, content: String, link: String) {
        if (to != null && to != from) b.store.messages.add(Store.Message(to, from, type, content, b.store.now() / 1000, link = "https://app.example$link"))
    }

    /** A user's profile in UserDetail's fields: the data file's user, then the edits, counts and certification. */
    fun profile(b: Backend, uid: String): Map<String, Any?>? {
        val user = b.data.getAsJsonArray("users")?.map { it.asJsonObject }?.firstOrNull { it.s("id") == uid } ?: return null
        val p = mutableMapOf<String, Any?>("uid" to uid.toIntOrNull(), "nickname" to user.s("nick"), "portraitUrl" to user.s("avatar"))
        p.putAll(b.store.profiles[uid].orEmpty())
        p["gender"] = when (p["gender"]) { "male" -> 1; "female" -> 2; else -> 0 }
        p["fansCount"] = b.store.follows.count { it.second == uid }
        p["subscriberCount"] = b.store.follows.count { it.first == uid }
        p.putAll(certification(b, uid))
        return p
    }

    private fun edit(b: Backend, uid: String, fields: Map<String, String>) {
        b.store.profiles.getOrPut(uid) { HashMap() }.putAll(fields)
    }

    private fun member(b: Backend, me: String, uid: String): Map<String, Any?> {
        val p = profile(b, uid).orEmpty()
        return mapOf("id" to uid.toIntOrNull(), "uid" to uid.toIntOrNull(), "nickname" to p["nickname"], "nameTitle" to p["nameTitle"],
            "portraitUrl" to p["portraitUrl"], "positionTitle" to p["positionTitle"], "isSubscribe" to ((me to uid) in b.store.follows))
    }

    private fun follow(b: Backend, call: Call, on: Boolean): Answer {
        val me = call.user(b) ?: return b.rsFail(401, "not signed in")
        val uid = call.param("uid") ?: return b.rsFail(1, "uid missing")
        if (uid == me || profile(b, uid) == null) return b.rsFail(1, "cannot follow this user")
        if (on) b.store.follows.add(me to uid) else b.store.follows.remove(me to uid)
        return b.rs(null)
    }

    /** optType 1 starts over; otherwise the page after the user id in aidExt. */
    private fun page(call: Call, ids: List<String>): Pair<List<String>, String?> {
        val after = call.param("aidExt")?.takeIf { call.param("optType") != "1" && it.isNotEmpty() }
        val rest = if (after == null) ids else ids.dropWhile { it != after }.drop(1)
        val page = rest.take(PAGE)
        return page to page.lastOrNull()
    }

    private fun sha1(text: String) = java.security.MessageDigest.getInstance("SHA-1").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

}
