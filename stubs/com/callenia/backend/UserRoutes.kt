// Part of the backend stand-in: sign-in and the signed-in user. SMS codes are made here and printed
// on the console (where a tester reads them, as from a phone); a number that asks too often must
// pass the Geetest step first (code 2000). Known numbers are the data file's "accounts"
// [{countryCode, phone, uid}]; other numbers become new users. A login issues a token kept in
// store.tokens; the profile joins the data file's user and account with what the user saved.
package com.callenia.backend

import java.util.UUID
import kotlin.random.Random

object UserRoutes {
    /** Codes a number may ask for within an hour before the Geetest step is asked for. */
    private const val ASKS_PER_HOUR = 3
    private const val CODE_LIFETIME = 5 * 60 * 1000L

    fun install(b: Backend) {
        b.route("POST", "/sms/gt-init/v1") { call ->
            val key = number(call.param("countryCode"), call.param("phone"))
            val challenge = UUID.randomUUID().toString().replace("-", "")
            b.store.gtChallenges[key] = challenge
            b.ok(mapOf("success" to 1, "challenge" to challenge, "gt" to "stand-in"))
        }
        b.route("POST", "/sms/message-code/v1") { call ->
            val phone = call.param("phone")
            if (phone.isNullOrBlank()) return@route b.fail(400, "请输入手机号")
            val key = number(call.param("countryCode"), phone)
            val now = System.currentTimeMillis()
            val asks = b.store.smsAsks.getOrPut(key) { java.util.concurrent.CopyOnWriteArrayList() }
            asks.removeIf { now - it > 3600_000 }
            val challenge = call.param("challenge")
            val verified = challenge != null && challenge == b.store.gtChallenges.remove(key) &&
                !call.param("validate").isNullOrBlank() && !call.param("seccode").isNullOrBlank()
            if (asks.size >= ASKS_PER_HOUR && !verified) return@route b.fail(2000, "请完成安全验证")
            // The same number's n-th code of a run is the same in every run, so a tester can give it at the next start.
            val code = "%06d".format(Random(key.hashCode() * 31 + asks.size).nextInt(1_000_000))
            asks.add(now)
            b.store.smsCodes[key] = code to now
            println("SMS code for +$key: $code")
            b.ok("")
        }
        b.route("POST", "/user/login/v2") { call ->
            val key = number(call.param("countryCode"), call.param("phoneNum"))
            val sent = b.store.smsCodes[key]
            if (sent == null || sent.first != call.param("phoneCode") || System.currentTimeMillis() - sent.second > CODE_LIFETIME)
                return@route b.fail(400, "验证码错误")
            b.store.smsCodes.remove(key)
            val account = b.data.getAsJsonArray("accounts")?.map { it.asJsonObject }
                ?.firstOrNull { number(it.get("countryCode")?.asString, it.get("phone")?.asString) == key }
            val known = account?.get("uid")?.asString ?: b.store.accounts[key]
            val uid = known ?: (maxOf(b.data.getAsJsonArray("users")?.maxOfOrNull { it.asJsonObject.get("id").asString.toIntOrNull() ?: 0 } ?: 0,
                b.store.accounts.values.maxOfOrNull { it.toInt() } ?: 0) + 1).toString()
            b.store.accounts[key] = uid
            b.store.profiles.getOrPut(uid) { HashMap() }.putAll(mapOf("countryCode" to call.param("countryCode"), "phoneNum" to call.param("phoneNum")))
            val token = UUID.randomUUID().toString()
            b.store.tokens[token] = uid
            b.ok(mapOf("uid" to uid.toInt(), "token" to token, "neteaseAccount" to "nim$uid", "neteaseToken" to UUID.randomUUID().toString(),
                "companyID" to (profile(b, uid)["companyID"] ?: 0), "isNewUser" to (known == null)))
        }
        for (method in listOf("GET", "POST")) b.route(method, "/UserProfile/v2/GetMyProfile") { call ->
            val uid = call.user(b)?.takeIf { signedIn(b, it) } ?: return@route b.rsFail(401, "请先登录")
            b.rs(profile(b, uid))
        }
        b.route("POST", "/user/modify-profile") { call ->
            val uid = call.user(b)?.takeIf { signedIn(b, it) } ?: return@route b.rsFail(401, "请先登录")
            val fields = call.json?.entrySet()?.filter { !it.value.isJsonNull }?.associate { it.key to it.value.asString }.orEmpty()
            b.store.profiles.getOrPut(uid) { HashMap() }.putAll(fields)
            b.rs(null)
        }
        b.route("GET", "/user/industry") { _ -> b.rs(b.data.getAsJsonArray("userIndustries") ?: emptyList<Any>()) }
        b.route("POST", "/device/api/device") { call ->
            val regId = call.param("regId") ?: return@route b.rsFail(400, "regId missing")
            b.store.devices[call.user(b) ?: "0"] = mapOf("regId" to regId, "pushType" to call.param("pushType"), "appVersion" to call.param("appVersion"))
            b.rs(null)
        }
    }

    private fun number(countryCode: String?, phone: String?) = "${countryCode ?: "86"} ${phone.orEmpty()}"

    /** A user the stand-in knows: one of the data file's users or one signed up here. */
    fun signedIn(b: Backend, uid: String) = uid !in b.store.closedAccounts && (uid in b.store.accounts.values || user(b, uid) != null)

    /** The profile as GetMyProfile gives it (UserDetail's fields). */
    fun profile(b: Backend, uid: String): Map<String, Any?> {
        val user = b.data.getAsJsonArray("users")?.map { it.asJsonObject }?.firstOrNull { it.get("id").asString == uid }
        val account = b.data.getAsJsonArray("accounts")?.map { it.asJsonObject }?.firstOrNull { it.get("uid")?.asString == uid }
        val map = HashMap<String, Any?>()
        map["uid"] = uid.toInt()
        user?.get("nick")?.takeUnless { it.isJsonNull }?.let { map["nickname"] = it.asString }
        user?.get("avatar")?.takeUnless { it.isJsonNull }?.let { map["portraitUrl"] = it.asString }
        account?.entrySet()?.filter { it.key !in setOf("uid", "phone") }?.forEach { map[it.key] = it.value }
        account?.get("phone")?.let { map["phoneNum"] = it.asString }
        map["unCheckMsg"] = b.store.messages.count { it.to == uid && !it.read }
        map["subscriberCount"] = b.store.companySubscriptions.count { it.first == uid }
        map.putAll(MineRoutes.certification(b, uid))
        map.putAll(b.store.profiles[uid].orEmpty())
        if (map["gender"] is String) map["gender"] = when (map["gender"]) { "male" -> 1; "female" -> 2; else -> 0 }
        return map
    }
}
