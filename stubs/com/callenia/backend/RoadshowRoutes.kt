package com.callenia.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID

/**
 * Roadshows and meetings: published, edited and deleted by a company's members, listed for the
 * roadshow centre (by page or by day), opened (which counts the viewer), locked by an invite code,
 * favoured, reserved, commented, taken live and down (with a heartbeat), and signed up for, with
 * the organiser's applicant lists, approval and export; institutions invited; pictures and
 * documents uploaded in place of the picture cloud and served back from /uploads/.
 * Data file keys: "users" [{id, auth: {name, company, position, email, nameCardUrl}}] (certified details),
 * "roadshowCompanies" [{cid, title, logoUrl, intro, stockCode, members: [user ids]}],
 * "institutions" [{id, name, icon}], "roadshows" [{cid, owner, title, openTime, closeTime (ms),
 * liveState, inviteCode, isHui, videoUrl, docPicUrlList, ...}] (published before the start).
 */
object RoadshowRoutes {
    /** Milliseconds without a heartbeat after which a live roadshow counts as paused. */
    const val HEARTBEAT_TIMEOUT = 60_000L

    fun install(b: Backend) {
        b.data.getAsJsonArray("roadshows")?.forEach { seed ->
            val rid = b.store.ids.incrementAndGet()
            b.store.roadshows[rid] = seed.asJsonObject.deepCopy().apply { addProperty("rid", rid) }
        }
        // the roadshow centre (Fuel, BaseResponse)
        b.route("GET", "/roadshow/center") { call ->
            val keyword = call.param("keyword").orEmpty()
            val count = call.param("count")?.toIntOrNull() ?: 15
            val page = call.param("page")?.toIntOrNull() ?: 1
            val list = visible(b).filter { keyword.isEmpty() || keyword in it.s("title").orEmpty() || keyword in companyName(b, it) }
                .sortedByDescending { it.long("openTime") }
            b.ok(list.drop((page - 1) * count).take(count).map { model(b, it) }, list.size)
        }
        b.route("GET", "/roadshows/upcoming") { call ->
            val day = call.param("timestamp")?.toLongOrNull()?.let { dayOf(if (it < 100_000_000_000L) it * 1000 else it) }
            b.ok(visible(b).filter { state(it) == 0 && if (day == null) it.long("openTime") >= System.currentTimeMillis() else dayOf(it.long("openTime")) == day }
                .sortedBy { it.long("openTime") }.map { model(b, it) })
        }
        // the roadshow page (Fuel, RoadshowResponse)
        b.route("POST", "/Show/v3/GetOneRoadshow") { call ->
            val me = call.user(b).orEmpty()
            val rs = roadshow(b, call) ?: return@route b.rsFail(1, "路演不存在")
            val rid = rs.i("rid")
            b.store.viewers.getOrPut(rid) { java.util.Collections.synchronizedSet(LinkedHashSet()) }.add(me)
            val open = unlocked(rs, me)
            b.rs(mapOf(
                "hlsPullUrl" to if (open) hls(b, rs) else null,
                "rtmpPullUrl" to if (open && state(rs) == 1) rtmp(b, rs) else null,
                "audioUrl" to rs.s("audioUrl"),
                "liveGroupID" to "roadshow-$rid",
                "docPicUrlList" to rs.getAsJsonArray("docPicUrlList")?.map { abs(b, it.asString) }.orEmpty(),
                "companyRoadshowInfo" to companyRoadshow(b, rs, me),
                "isOpen" to true,
                "isOpenComment" to true,
                "isApply" to b.store.applies.any { it.sid == rid && it.uid == me && it.status == "pass" },
                "isOpenApply" to rs.b("isOpenApply"),
                "isReserve" to if (me to rid in b.store.reserves) 1 else 0,
                "isFavored" to if (me to rid in b.store.favorites) 1 else 0,
                "showUserCount" to b.store.viewers[rid]?.size,
            ))
        }
        b.route("POST", "/Show/CheckInviteCode") { call ->
            val rs = roadshow(b, call) ?: return@route b.rsFail(1, "路演不存在")
            if (rs.s("inviteCode").isNullOrEmpty() || call.param("inviteCode") != rs.s("inviteCode")) return@route b.rsFail(1, "邀请码错误")
            b.rs(mapOf("rtmpPullUrl" to if (state(rs) == 1) rtmp(b, rs) else null, "hlsPullUrl" to hls(b, rs)))
        }
        b.route("POST", "/Show/GetRoadshowShareInfo") { call ->
            val rs = roadshow(b, call) ?: return@route b.rsFail(1, "路演不存在")
            b.rs(mapOf("title" to rs.s("title"), "desc" to rs.s("intro"), "coverUrl" to rs.s("coverUrl"), "targetUrl" to link(rs)))
        }
        b.route("POST", "/Show/QueryPastRoadshowByCompany") { call ->
            val cid = call.param("cid")?.toIntOrNull()
            b.rs(mapOf("aidExt" to "", "list" to visible(b).filter { it.i("cid") == cid && state(it) != 0 }
                .sortedByDescending { it.long("openTime") }.map { mapOf("rid" to it.i("rid"), "title" to it.s("title"), "coverUrl" to it.s("coverUrl")) }))
        }
        b.route("POST", "/Show/PostRoadshowComment") { call ->
            val rs = roadshow(b, call) ?: return@route b.rsFail(1, "路演不存在")
            val content = call.param("content")?.takeIf { it.isNotBlank() } ?: return@route b.rsFail(1, "评论不能为空")
            b.store.comments.add(Store.Comment(rs.i("rid"), call.user(b).orEmpty(), content, b.store.now()))
            b.rs(null)
        }
        b.route("POST", "/Show/v3/QueryRoadshowComment") { call ->
            val sid = call.param("sid")?.toIntOrNull()
            val before = call.param("aidExt")?.toLongOrNull()?.takeIf { call.param("optType") != "1" } ?: Long.MAX_VALUE
            val page = b.store.comments.filter { it.sid == sid && it.atTime < before }.sortedByDescending { it.atTime }.take(20)
            b.rs(mapOf("aidExt" to page.lastOrNull()?.atTime?.toString(), "list" to page.map { c ->
                mapOf("uid" to c.uid.toIntOrNull(), "nickname" to nick(b, c.uid), "portraitUrl" to user(b, c.uid)?.s("avatar"), "content" to c.content, "atTime" to c.atTime)
            }))
        }
        b.route("GET", "/roadshow/viewer") { call ->
            val sid = call.param("sid")?.toIntOrNull()
            b.ok(b.store.viewers[sid].orEmpty().toList().map { uid ->
                mapOf("uid" to uid.toIntOrNull(), "nickname" to nick(b, uid), "portraitUrl" to user(b, uid)?.s("avatar"), "companyName" to companyOf(b, uid)?.s("title"))
            })
        }
        b.route("POST", "/Show/QueryShowUser") { call ->
            val me = call.user(b).orEmpty()
            val sid = call.param("sid")?.toIntOrNull()
            b.rs(mapOf("aidExt" to "", "list" to b.store.viewers[sid].orEmpty().toList().map { uid ->
                mapOf("memberProfile" to mapOf("id" to uid.toIntOrNull(), "uid" to uid.toIntOrNull(), "nickname" to nick(b, uid), "portraitUrl" to user(b, uid)?.s("avatar")),
                    "isFollowing" to if (me to uid in b.store.follows) 1 else 0)
            }))
        }
        // favourites and reminders
        for ((path, set, add) in listOf(Triple("/Show/FavoriteRoadshow", b.store.favorites, true), Triple("/Show/UnFavoriteRoadshow", b.store.favorites, false),
            Triple("/Show/ReserveRoadshow", b.store.reserves, true), Triple("/Show/UnReserveRoadshow", b.store.reserves, false))) {
            b.route("POST", path) { call ->
                val rs = roadshow(b, call) ?: return@route b.rsFail(1, "路演不存在")
                val pair = call.user(b).orEmpty() to rs.i("rid")
                if (add) set.add(pair) else set.remove(pair)
                b.rs(null)
            }
        }
        for ((path, set) in listOf("/Show/v2/QueryFavoriteRoadshow" to b.store.favorites, "/Show/QueryReserveRoadshow" to b.store.reserves)) {
            b.route("POST", path) { call ->
                val me = call.user(b).orEmpty()
                val from = call.param("aidExt")?.toIntOrNull()?.takeIf { call.param("optType") != "1" } ?: 0
                val list = set.filter { it.first == me }.mapNotNull { b.store.roadshows[it.second] }.filter { state(it) != 5 }
                val page = list.drop(from).take(20)
                b.rs(mapOf("aidExt" to (from + page.size).toString(), "list" to page.map { companyRoadshow(b, it, me) }))
            }
        }
        // meeting management (OkHttpManager, errCode envelope)
        b.route("POST", "/show/roadshow-manage") { call ->
            val me = call.user(b).orEmpty()
            val cid = companyOf(b, me)?.i("cid")
            b.rs(mapOf("aidExt" to "", "list" to b.store.roadshows.values.filter { state(it) != 5 && (it.s("owner") == me || cid != null && it.i("cid") == cid) }
                .sortedByDescending { it.long("openTime") }.map { meeting(it) }))
        }
        b.route("DELETE", "/show/roadshow") { call ->
            val rs = owned(b, call) ?: return@route b.rsFail(1, "无权删除")
            rs.addProperty("liveState", 5)
            b.rs(null)
        }
        b.route("PUT", "/show/roadshow") { call ->
            val rs = owned(b, call) ?: return@route b.rsFail(1, "无权修改")
            for ((key, value) in call.json!!.entrySet()) if (key != "rid" && !value.isJsonNull) rs.add(key, value)
            b.rs(null)
        }
        b.route("POST", "/Show/v2/PostRoadshow") { call ->
            val me = call.user(b).orEmpty()
            val cid = companyOf(b, me)?.i("cid") ?: return@route b.rsFail(1, "只有企业用户可以发布")
            val posted = call.json ?: return@route b.rsFail(1, "没有内容")
            if (posted.s("title").isNullOrBlank()) return@route b.rsFail(1, "请填写标题")
            if (posted.s("openTime") == null || posted.s("closeTime") == null) return@route b.rsFail(1, "请选择开始和结束时间")
            val rid = b.store.ids.incrementAndGet()
            b.store.roadshows[rid] = posted.deepCopy().apply {
                addProperty("rid", rid); addProperty("cid", cid); addProperty("owner", me); addProperty("liveState", 0)
                addProperty("isPublic", if (s("inviteCode").isNullOrEmpty()) 0 else 1)
            }
            b.rs(mapOf("sid" to rid))
        }
        b.route("POST", "/Show/GenInviteCode") { _ -> b.rs(mapOf("inviteCode" to (100000 + java.security.SecureRandom().nextInt(900000)).toString())) }
        // going live (OkHttpManager and HttpTool)
        b.route("POST", "/Show/GetNoOpenRoadshow") { call ->
            val me = call.user(b).orEmpty()
            b.rs(mapOf("list" to b.store.roadshows.values.filter { it.s("owner") == me && state(it) == 0 }.sortedBy { it.long("openTime") }.map { info(it, me) }))
        }
        b.route("POST", "/Live/WalkOnLive") { call ->
            val rs = owned(b, call) ?: return@route b.rsFail(1, "无权直播")
            if (state(rs) == 5) return@route b.rsFail(1, "路演已删除")
            rs.addProperty("liveState", 1); rs.addProperty("heartbeat", System.currentTimeMillis())
            b.rs(mapOf("isUseBeauty" to 0, "pullUrl" to rtmp(b, rs), "pushUrl" to rtmp(b, rs) + "/push", "qiniuStreamParam" to null, "neteaseChatGroupID" to "roadshow-${rs.i("rid")}"))
        }
        b.route("POST", "/Live/HeartPlayingLive") { call ->
            val rs = owned(b, call) ?: return@route b.rsFail(1, "无权直播")
            if (state(rs) == 1 || state(rs) == 6) { rs.addProperty("liveState", 1); rs.addProperty("heartbeat", System.currentTimeMillis()) }
            b.rs(mapOf("isGoOn" to if (state(rs) == 1) 1 else 0))
        }
        b.route("POST", "/Live/WalkDownLive") { call ->
            val rs = owned(b, call) ?: return@route b.rsFail(1, "无权直播")
            rs.addProperty("liveState", if (rs.s("videoUrl").isNullOrEmpty()) 2 else 3)
            b.rs(null)
        }
        // sign-up (Retrofit RoadShow, HttpResult envelope)
        b.route("GET", "/user/isAuth") { call ->
            val me = call.user(b).orEmpty()
            val auth = user(b, me)?.getAsJsonObject("auth")
            b.rs(mapOf("uid" to me.toIntOrNull()) + listOf("name", "phoneNum", "company", "position", "email", "nameCardUrl").associateWith { auth?.s(it).orEmpty() })
        }
        b.route("POST", "/Show/UploadPicAndAnalysisNameCard") { call -> CardAnalysis.answer(b, call) }
        b.route("POST", "/Show/upload-pic/analysis-card") { call -> CardAnalysis.answer(b, call) }
        b.route("POST", "/roadshow/apply") { call ->
            val me = call.user(b).orEmpty()
            val form = call.json ?: return@route b.rsFail(1, "没有内容")
            val rs = roadshow(b, call) ?: return@route b.rsFail(1, "路演不存在")
            if (!rs.b("isOpenApply")) return@route b.rsFail(1, "会议未开启线上报名")
            if (listOf("name", "company", "email", "phoneNum", "position", "nameCard").any { form.s(it).isNullOrBlank() }) return@route b.rsFail(1, "请完善您的报名信息")
            if (b.store.applies.any { it.sid == rs.i("rid") && it.uid == me }) return@route b.rsFail(1, "您已报名")
            b.store.applies.add(Store.Apply(b.store.ids.incrementAndGet(), rs.i("rid"), me, form.deepCopy(), b.store.now()))
            b.rs(null)
        }
        b.route("POST", "/roadshow/details") { call ->
            val rs = owned(b, call) ?: return@route b.rsFail(1, "无权查看")
            val applies = b.store.applies.filter { it.sid == rs.i("rid") }
            b.rs(meeting(rs) + mapOf("sid" to rs.i("rid"), "isHui" to rs.i("isHui"), "isOpen" to rs.b("isOpenApply"), "isClose" to (state(rs) in 2..5),
                "openTime" to rs.long("openTime") / 1000, "closeTime" to rs.long("closeTime") / 1000,
                "liveState" to state(rs), "remindType" to rs.s("remindType").orEmpty(),
                "passCount" to applies.count { it.status == "pass" }, "refuseCount" to applies.count { it.status == "refuse" },
                "unCheckCount" to applies.count { it.status == "unchecked" }, "totalCount" to applies.size))
        }
        b.route("POST", "/roadshow/reminder") { call ->
            val rs = owned(b, call) ?: return@route b.rsFail(1, "无权设置")
            rs.addProperty("remindType", call.param("type"))
            b.rs(null)
        }
        b.route("POST", "/roadshow/apply-open") { call ->
            val rs = owned(b, call) ?: return@route b.rsFail(1, "无权设置")
            rs.addProperty("isOpenApply", true)
            b.rs(null)
        }
        b.route("POST", "/roadshow/export-results") { call ->
            val rs = owned(b, call) ?: return@route b.rsFail(1, "无权导出")
            val mail = call.param("toEmail")?.takeIf { "@" in it } ?: return@route b.rsFail(1, "请填写正确的邮箱")
            val count = b.store.applies.count { it.sid == rs.i("rid") }
            b.rs("已将 $count 条报名信息发送至 $mail")
        }
        b.route("POST", "/roadshow/applys") { call ->
            val rs = owned(b, call) ?: return@route b.rsFail(1, "无权查看")
            val status = call.param("status")
            b.rs(b.store.applies.filter { it.sid == rs.i("rid") && it.status == status }.sortedByDescending { it.creatTime }.map { participant(b, it) })
        }
        b.route("POST", "/roadshow/apply-search") { call ->
            val rs = owned(b, call) ?: return@route b.rsFail(1, "无权查看")
            val keyword = call.param("keyword").orEmpty()
            val status = call.param("status").orEmpty()
            b.rs(b.store.applies.filter { a ->
                a.sid == rs.i("rid") && (status.isEmpty() || a.status == status) && listOf("name", "company", "phoneNum").any { keyword in a.fields.s(it).orEmpty() }
            }.map { participant(b, it) })
        }
        b.route("POST", "/roadshow/apply-details") { call ->
            owned(b, call) ?: return@route b.rsFail(1, "无权查看")
            val apply = apply(b, call) ?: return@route b.rsFail(1, "报名不存在")
            apply.isRead = true
            b.rs(participant(b, apply))
        }
        b.route("POST", "/roadshow/apply-manage") { call ->
            owned(b, call) ?: return@route b.rsFail(1, "无权审核")
            val apply = apply(b, call) ?: return@route b.rsFail(1, "报名不存在")
            val status = call.param("status")?.takeIf { it == "pass" || it == "refuse" } ?: return@route b.rsFail(1, "审核状态不对")
            // a refused sign-up may still be passed; a passed one stays passed
            if (apply.status == "pass") return@route b.rsFail(1, "该报名已通过")
            apply.status = status
            b.rs(participant(b, apply))
        }
        // invited institutions (Fuel, BaseResponse)
        b.route("GET", "/roadshow/{id}/invitation-list") { call ->
            val rid = call.vars.getValue("id").toInt()
            b.ok(institutions(b).filter { rid to it.i("id") in b.store.invitations }.map { institution(b, rid, it) })
        }
        b.route("GET", "/roadshow/{id}/company") { call ->
            val rid = call.vars.getValue("id").toInt()
            val keyword = call.param("keyword").orEmpty()
            b.ok(institutions(b).filter { keyword in it.s("name").orEmpty() }.map { institution(b, rid, it) })
        }
        // the institutions picked in the search's pick mode for a meeting
        b.route("POST", "/roadshow/invite/v2") { call ->
            call.user(b) ?: return@route b.fail(401, "not signed in")
            val sid = call.param("sid")?.toIntOrNull() ?: return@route b.fail(400, "sid missing")
            call.json?.getAsJsonArray("invitationIds")?.forEach { b.store.invitations.add(sid to it.asInt) }
            b.ok(true)
        }
        // uploads in place of the picture cloud
        b.route("POST", "/Pub/GetQiniuPictureToken") { _ ->
            val token = UUID.randomUUID().toString()
            // The token is a random UUID remembered in uploadTokens, and /qiniu/upload only checks
            // that it is in the set, so it never expires even though an hour's expiry is reported;
            // Qiniu's own upload tokens are signed policies that carry their deadline.
            b.store.uploadTokens.add(token)
            b.rs(mapOf("token" to token, "tokenExpireTime" to System.currentTimeMillis() / 1000 + 3600, "urlPrefix" to b.url + "/uploads"))
        }
        b.route("POST", "/qiniu/upload") { call ->
            val token = call.parts.firstOrNull { it.name == "token" }?.content?.let { String(it) }
            if (token !in b.store.uploadTokens) return@route Answer(401, b.gson.toJson(mapOf("error" to "bad token")))
            val file = call.parts.firstOrNull { it.name == "file" } ?: return@route Answer(400, b.gson.toJson(mapOf("error" to "no file")))
            // Without a key part, the file name is used as the key, whereas Qiniu names a file
            // uploaded without a key by its content hash.
            val key = call.parts.firstOrNull { it.name == "key" }?.content?.let { String(it) } ?: file.fileName.orEmpty()
            b.store.uploads[key] = file.content
            // Only the key is answered; Qiniu's form upload by default also returns the file's
            // hash next to the key.
            Answer(200, b.gson.toJson(mapOf("key" to key)))
        }
        b.route("POST", "/roadshow/upload/pic") { call ->
            val file = call.parts.firstOrNull { it.fileName != null } ?: return@route b.rsFail(1, "没有图片")
            b.rs(mapOf("url" to keep(b, file.fileName!!, file.content)))
        }
        b.route("GET", "/uploads/{name}") { call ->
            val bytes = b.store.uploads[call.vars.getValue("name")] ?: return@route Answer(404, "{}")
            Answer(200, "", bytes, java.net.URLConnection.guessContentTypeFromName(call.vars.getValue("name")) ?: "application/octet-stream")
        }
    }

    /** Stores an uploaded file under a new name and gives its URL. */
    fun keep(b: Backend, fileName: String, content: ByteArray): String {
        val name = UUID.randomUUID().toString() + "." + fileName.substringAfterLast('.', "jpg")
        b.store.uploads[name] = content
        return "${b.url}/uploads/$name"
    }

    /**
     * The live state: the stored one, except that a live roadshow whose publisher sent no heartbeat
     * for [HEARTBEAT_TIMEOUT] counts as paused (6).
     */
    fun state(rs: JsonObject, now: Long = System.currentTimeMillis()): Int {
        val stored = rs.i("liveState")
        return if (stored == 1 && rs.has("heartbeat") && now - rs.long("heartbeat") > HEARTBEAT_TIMEOUT) 6 else stored
    }

    /** Locked roadshows (with an invite code) give their streams only to the owner until the code is checked. */
    private fun unlocked(rs: JsonObject, me: String) = rs.s("inviteCode").isNullOrEmpty() || rs.s("owner") == me

    internal fun visible(b: Backend) = b.store.roadshows.values.filter { state(it) != 5 }

    private fun roadshow(b: Backend, call: Call): JsonObject? =
        (call.param("sid") ?: call.param("rid"))?.toIntOrNull()?.let { b.store.roadshows[it] }?.takeIf { state(it) != 5 }

    /** The roadshow named by the request, if the caller published it or is of its company. */
    private fun owned(b: Backend, call: Call): JsonObject? {
        val rs = roadshow(b, call) ?: return null
        val me = call.user(b).orEmpty()
        return rs.takeIf { it.s("owner") == me || companyOf(b, me)?.i("cid")?.let { cid -> cid == it.i("cid") } == true }
    }

    private fun apply(b: Backend, call: Call) = call.param("id")?.toIntOrNull().let { id -> b.store.applies.firstOrNull { it.id == id } }

    private fun dayOf(ms: Long) = java.time.Instant.ofEpochMilli(ms).atZone(java.time.ZoneId.systemDefault()).toLocalDate()

    /** A URL of the data file given as a path is on this server. */
    private fun abs(b: Backend, url: String) = if (url.startsWith("/")) b.url + url else url
    private fun hls(b: Backend, rs: JsonObject) = rs.s("videoUrl")?.let { abs(b, it) } ?: if (state(rs) == 3) "${b.url}/live/${rs.i("rid")}.m3u8" else null
    private fun rtmp(b: Backend, rs: JsonObject) = b.url.replace("http://", "rtmp://") + "/live/${rs.i("rid")}"
    private fun link(rs: JsonObject) = "https://m.portal-a.example/live/${rs.i("rid")}"

    /** rsm.RoadShowModel: the centre's row, openTime in seconds. */
    private fun model(b: Backend, rs: JsonObject) = mapOf(
        "cid" to rs.i("cid"), "title" to rs.s("title"), "companyName" to companyName(b, rs), "logoUrl" to company(b, rs.i("cid"))?.s("logoUrl"),
        "coverUrl" to rs.s("coverUrl"), "liveStatus" to state(rs).toString(), "viewCount" to (b.store.viewers[rs.i("rid")]?.size ?: 0),
        "openTime" to rs.long("openTime") / 1000, "link" to link(rs))

    /** ab.RoadshowInfo; the invite code only for its owner. */
    private fun info(rs: JsonObject, me: String) = mapOf(
        "rid" to rs.i("rid"), "cid" to rs.i("cid"), "pid" to 0, "title" to rs.s("title"), "intro" to rs.s("intro"), "coverUrl" to rs.s("coverUrl"),
        "openTime" to rs.get("openTime"), "closeTime" to rs.get("closeTime"), "address" to rs.s("address"), "agenda" to rs.s("agenda"),
        "contactNumber" to rs.getAsJsonArray("contactList")?.firstOrNull()?.asString, "mainInterpreterTitle" to rs.s("mainInterpreterTitle"),
        "inviteCode" to rs.s("inviteCode")?.takeIf { rs.s("owner") == me }, "liveState" to state(rs).toString(), "isHui" to rs.i("isHui"),
        "isPublic" to if (rs.s("inviteCode").isNullOrEmpty()) 0 else 1, "videoUrl" to rs.s("videoUrl"), "audioUrl" to rs.s("audioUrl"))

    internal fun companyRoadshow(b: Backend, rs: JsonObject, me: String) = mapOf("roadshowInfo" to info(rs, me), "companyInfo" to company(b, rs.i("cid"))?.let {
        mapOf("cid" to it.i("cid"), "title" to it.s("title"), "intro" to it.s("intro"), "logoUrl" to it.s("logoUrl"), "stockCode" to it.s("stockCode"), "isSubscriber" to false)
    })

    /** mine.bean.LYmeet (with the fields SignManagmentInfo shares): the meeting manager's row. */
    private fun meeting(rs: JsonObject): Map<String, Any?> {
        val (status, message) = when (state(rs)) { 0 -> "notStart" to "未开始"; 1, 6 -> "inLive" to "进行中"; else -> "finished" to "已结束" }
        return mapOf("rid" to rs.i("rid"), "cid" to rs.i("cid"), "title" to rs.s("title").orEmpty(), "intro" to rs.s("intro").orEmpty(),
            "coverUrl" to rs.s("coverUrl").orEmpty(), "type" to if (rs.i("isHui") == 1) "meeting" else "live",
            "mainInterpreterTitle" to rs.s("mainInterpreterTitle").orEmpty(), "mainInterpreterIntro" to rs.s("mainInterpreterIntro").orEmpty(),
            "docUrl" to rs.s("docUrl").orEmpty(), "docName" to rs.s("docName").orEmpty(), "agenda" to rs.s("agenda").orEmpty(), "inviteCode" to rs.s("inviteCode").orEmpty(),
            "videoUrl" to rs.s("videoUrl").orEmpty(), "audioUrl" to rs.s("audioUrl").orEmpty(), "status" to status, "statusMessage" to message,
            "address" to rs.s("address").orEmpty(), "openTime" to rs.long("openTime"), "closeTime" to rs.long("closeTime"),
            "isPublic" to if (rs.s("inviteCode").isNullOrEmpty()) 0 else 1, "contactList" to (rs.get("contactList") ?: JsonArray()), "isOpenApply" to rs.b("isOpenApply"))
    }

    /** luyan's ParticipantInfo. */
    private fun participant(b: Backend, a: Store.Apply) = mapOf("id" to a.id, "uid" to a.uid.toIntOrNull(), "name" to a.fields.s("name"), "company" to a.fields.s("company"),
        "email" to a.fields.s("email"), "phoneNum" to a.fields.s("phoneNum"), "position" to a.fields.s("position"), "nameCard" to a.fields.s("nameCard"),
        "portraitUrl" to user(b, a.uid)?.s("avatar").orEmpty(), "creatTime" to a.creatTime / 1000, "status" to a.status,
        "statusMessage" to mapOf("unchecked" to "待审核", "pass" to "已通过", "refuse" to "已拒绝")[a.status], "isRead" to a.isRead)

    private fun institutions(b: Backend) = b.data.getAsJsonArray("institutions")?.map { it.asJsonObject }.orEmpty()
    private fun institution(b: Backend, rid: Int, it: JsonObject) = mapOf("id" to it.i("id"), "name" to it.s("name"), "icon" to it.s("icon"), "invited" to (rid to it.i("id") in b.store.invitations))

    private fun companies(b: Backend) = b.data.getAsJsonArray("roadshowCompanies")?.map { it.asJsonObject }.orEmpty()
    private fun company(b: Backend, cid: Int) = companies(b).firstOrNull { it.i("cid") == cid }
    private fun companyOf(b: Backend, uid: String) = companies(b).firstOrNull { c -> c.getAsJsonArray("members")?.any { it.asString == uid } == true }
    private fun companyName(b: Backend, rs: JsonObject) = company(b, rs.i("cid"))?.s("title").orEmpty()
    private fun nick(b: Backend, id: String) = user(b, id)?.s("nick") ?: id

    private fun JsonObject.i(key: String): Int = int(key) ?: 0
    private fun JsonObject.b(key: String): Boolean = get(key)?.takeUnless { it.isJsonNull }?.asBoolean ?: false
}
