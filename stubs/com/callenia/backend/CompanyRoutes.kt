/*
 * Registers the company and Q&A routes on the backend, reading the data file and the shared Store.
 * The two listing searches answer through ok (BaseResponse), and the other routes through rs or
 * rsFail (RoadshowResponse). companies adds each roadshow company whose cid no data-file company
 * already uses, and company, team and companyInfo build on that list. Paged lists either start
 * from the aidExt index (tab, QueryQuestion), go by a seconds timestamp (questions,
 * answer-comments), or use pageNum and pageSize. Changes to answers pass through answer, which
 * admits only the company's team. New comments and likes notify their owner through
 * MineRoutes.notify.
 */
package com.callenia.backend

import com.google.gson.JsonObject

/**
 * Companies and institutions (lists with search, detail, follow, subscriptions), their news,
 * announcements and research reports, and Q&A (questions, answers, comments, likes, "want to
 * ask"). What users post (follows, questions, answers, comments, likes) is kept in the Store.
 * Data file keys: "companies" [{cid, title, stockCode, stockType, intro, logoUrl, isAuth, index
 * (letter of the subscription list), team [user ids, the company's IR]}], "news" [{id, cid, title,
 * content, createDate}], "announcements" [{cid, title, fileUrl, publishTime}], "reports" [{postId,
 * cid, articleTitle, articleSummary, content, author, publishTime}]; users come from "users" [{id,
 * nick, avatar}]. Read as RoadshowRoutes reads them: the roadshow companies ("roadshowCompanies",
 * members as the team) are companies too, institutions are "institutions" [{id, name, icon}], and
 * the company's meetings are the roadshows the Store keeps (the data file's and those published).
 */
object CompanyRoutes {
    private const val PAGE = 20

    fun install(b: Backend) {
        // search (GuruRequest, BaseResponse): listed companies or institutions, filtered by keyword, 1-based pages
        b.route("GET", "/company/listing") { call ->
            val me = me(b, call)
            b.ok(search(call, companies(b).filter { it.int("type") != 0 }).map { c ->
                mapOf("id" to c.int("cid"), "name" to c.s("title"), "icon" to c.s("logoUrl"), "market" to c.s("stockType").orEmpty(),
                    "code" to c.s("stockCode"), "isSubscribed" to (me to c.int("cid") in b.store.companySubscriptions))
            })
        }
        b.route("GET", "/company/institution") { call ->
            b.ok(search(call, items(b, "institutions")).map { c -> mapOf("id" to c.int("id"), "name" to c.s("name"), "icon" to c.s("icon")) })
        }
        // follow: one subscription set for every client (Fuel, HttpTool, Retrofit)
        for ((path, on) in listOf("/Show/SubscribeCompany" to true, "/Show/UnSubscribeCompany" to false)) b.route("POST", path) { call ->
            val me = me(b, call) ?: return@route b.rsFail(401, "请先登录")
            val cid = call.param("companyID")?.toIntOrNull()?.takeIf { company(b, it) != null } ?: return@route b.rsFail(404, "no such company")
            if (on) b.store.companySubscriptions.add(me to cid) else b.store.companySubscriptions.remove(me to cid)
            b.rs(emptyMap<String, Any>())
        }
        b.route("POST", "/Show/v2/GetOneCompany") { call ->
            val me = me(b, call)
            val c = call.param("cid")?.toIntOrNull()?.let { company(b, it) } ?: return@route b.rsFail(404, "no such company")
            val cid = c.int("cid")!!
            b.rs(mapOf("companyInfo" to companyInfo(b, c, me),
                "companyTeam" to team(c).map { uid -> member(b, uid, me) },
                "seniorManageList" to emptyList<Any>(), "investorRelationsList" to emptyList<Any>(),
                "subscribeCount" to b.store.companySubscriptions.count { it.second == cid },
                "isSubscribe" to if (me to cid in b.store.companySubscriptions) 1 else 0))
        }
        b.route("POST", "/Show/v2/GetSubscribeCompany") { call ->
            val me = me(b, call) ?: return@route b.rsFail(401, "请先登录")
            val mine = companies(b).filter { me to it.int("cid") in b.store.companySubscriptions }
            b.rs(mapOf("list" to mine.groupBy { index(it) }.toSortedMap().map { (index, list) ->
                mapOf("index" to index, "companyInfos" to list.map { companyInfo(b, it, me) })
            }))
        }
        // company tabs: lists paged by the aidExt cursor (the index to start from), newest first
        tab(b, "/Show/GetCompanyNews", { items(b, "news").map { n -> n.deepCopy().apply { addProperty("content", text(n.s("content"))) } } }, "createDate")
        tab(b, "/Show/AnnounceNoticeByCid", { items(b, "announcements") }, "publishTime")
        tab(b, "/Show/GetResearchReportListByCid", { items(b, "reports") }, "publishTime")
        // meetings not deleted (upcoming and past alike) and the legacy schedule (those not closed yet); invite codes stay unsent
        for (path in listOf("/Show/v2/QueryRoadshowByCompany", "/Show/QueryScheduleRoadshowByCompany"))
            tab(b, path, { b.store.roadshows.values.toList() }, "openTime", { RoadshowRoutes.state(it) != 5 && (it.long("closeTime") == 0L || it.long("closeTime") > System.currentTimeMillis() || !path.contains("Schedule")) }) { show, c ->
                mapOf("roadshowInfo" to fields(b, show) - listOf("inviteCode", "owner", "heartbeat") + mapOf("liveState" to RoadshowRoutes.state(show),
                    "isPublic" to if (show.s("inviteCode").isNullOrEmpty()) 0 else 1,
                    "showUserCount" to (b.store.viewers[show.int("rid")]?.size ?: 0)), "companyInfo" to companyInfo(b, c, me(b, this)))
            }
        // reader (RoadshowResponse)
        b.route("POST", "/Show/QueryNewsByNewsId") { call ->
            val n = items(b, "news").firstOrNull { it.int("id") == call.param("newsId")?.toIntOrNull() } ?: return@route b.rsFail(404, "no such news")
            b.rs(mapOf("id" to n.int("id"), "title" to n.s("title"), "content" to n.s("content"), "createDate" to n.long("createDate")))
        }
        b.route("POST", "/Show/ResearchReportByPostId") { call ->
            val r = items(b, "reports").firstOrNull { it.int("postId") == call.param("postId")?.toIntOrNull() } ?: return@route b.rsFail(404, "no such report")
            b.rs(mapOf("id" to r.int("postId"), "title" to r.s("articleTitle"), "content" to r.s("content"), "createDate" to r.long("publishTime")))
        }
        installQA(b)
    }

    private fun installQA(b: Backend) {
        b.route("POST", "/Show/PostQuestion") { call ->
            val me = me(b, call) ?: return@route b.rsFail(401, "请先登录")
            val cid = call.param("cid")?.toIntOrNull()?.takeIf { company(b, it) != null } ?: return@route b.rsFail(404, "no such company")
            val content = call.param("content")?.trim().orEmpty().ifEmpty { return@route b.rsFail(400, "内容不能为空") }
            b.store.questions.add(Store.Question(b.store.nextId(), cid, me, content, b.store.now() / 1000, call.param("isAnonymity") == "true"))
            b.rs(emptyMap<String, Any>())
        }
        // the legacy company Q&A list: the company's questions, newest first, paged by the aidExt index
        b.route("POST", "/Show/QueryQuestion") { call ->
            val me = me(b, call)
            val c = call.param("cid")?.toIntOrNull()?.let { company(b, it) } ?: return@route b.rsFail(404, "no such company")
            val all = b.store.questions.filter { it.cid == c.int("cid") }.sortedByDescending { it.time }
            val from = call.pageFrom()
            val page = all.drop(from).take(PAGE)
            b.rs(mapOf("aidExt" to (from + page.size).toString(), "list" to page.map { q ->
                val asker = if (q.anonymous) null else user(b, q.uid)
                val answerer = q.answerUid?.let { user(b, it) }
                mapOf("company" to companyInfo(b, c, me), "questionMemberProfile" to asker?.let { member(b, q.uid, me) },
                    "companyQa" to mapOf("rid" to q.id, "type" to if (q.answer != null) 2 else 1, "questionUID" to (if (q.anonymous) 0 else q.uid.toIntOrNull()),
                        "questionUserName" to (asker?.s("nick") ?: "匿名用户"), "questionUserUrl" to asker?.s("avatar"), "questionDesc" to q.content,
                        "answerUID" to q.answerUid?.toIntOrNull(), "answerUserName" to answerer?.s("nick"), "answerUserUrl" to answerer?.s("avatar"),
                        "answerDesc" to q.answer, "answerTime" to q.answerTime?.times(1000), "atTime" to q.time * 1000))
            }))
        }
        // answering, editing and deleting an answer: the company's IR only
        b.route("POST", "/Show/ReplyQuestion") { call -> answer(b, call, "questionID") { q -> q.answerUid = me(b, call); q.answerTime = b.store.now() / 1000; q.answer = call.param("content"); null } }
        b.route("POST", "/question/modify-content") { call -> answer(b, call, "id") { q -> if (q.answer == null) "no answer yet" else { q.answer = call.param("content"); null } } }
        b.route("POST", "/question/answer-content") { call ->
            answer(b, call, "id") { q -> q.answer = null; q.answerUid = null; q.answerTime = null; b.store.qaComments.removeIf { it.qid == q.id }; null }
        }
        b.route("POST", "/question/latest-qa") { call -> b.rs(questions(b, call, null).map { item(b, it, me(b, call)) }) }
        b.route("POST", "/interaction/qa") { call -> b.rs(questions(b, call, null).map { item(b, it, me(b, call)) }) }
        b.route("POST", "/question/company-qa") { call ->
            val me = me(b, call)
            val cid = call.param("cid")?.toIntOrNull()
            val list = questions(b, call, cid, call.param("type")).map { item(b, it, me) }
            if (cid == null) b.rs(list)
            else b.rs(mapOf("isIR" to (me != null && me in team(company(b, cid))), "totalCount" to b.store.questions.count { it.cid == cid && it.status == call.param("type") }, "list" to list))
        }
        b.route("POST", "/question/details") { call ->
            val q = question(b, call.param("id")) ?: return@route b.rsFail(404, "no such question")
            b.rs(item(b, q, me(b, call)))
        }
        b.route("POST", "/question/answer-comments") { call ->
            val q = question(b, call.param("id")) ?: return@route b.rsFail(404, "no such question")
            val before = call.param("timestamp")?.toLongOrNull() ?: Long.MAX_VALUE
            val all = b.store.qaComments.filter { it.qid == q.id }
            b.rs(mapOf("totalCount" to all.size, "list" to all.filter { it.time <= before }.sortedByDescending { it.time }.take(PAGE).map { comment(b, it, me(b, call)) }))
        }
        b.route("POST", "/question/comment") { call ->
            val me = me(b, call) ?: return@route b.rsFail(401, "请先登录")
            val q = question(b, call.param("id"))?.takeIf { it.answer != null } ?: return@route b.rsFail(404, "no such answer")
            b.store.qaComments.add(Store.QaComment(b.store.nextId(), q.id, me, call.param("content").orEmpty(), b.store.now() / 1000, null))
            MineRoutes.notify(b, q.answerUid, me, "comment", call.param("content").orEmpty(), "/question/${q.id}")
            b.rs(emptyMap<String, Any>())
        }
        b.route("POST", "/question/reply-comment") { call ->
            val me = me(b, call) ?: return@route b.rsFail(401, "请先登录")
            val to = b.store.qaComments.firstOrNull { it.id == call.param("replyId")?.toIntOrNull() } ?: return@route b.rsFail(404, "no such comment")
            b.store.qaComments.add(Store.QaComment(b.store.nextId(), to.qid, me, call.param("content").orEmpty(), b.store.now() / 1000, to))
            MineRoutes.notify(b, to.uid, me, "comment", call.param("content").orEmpty(), "/question/${to.qid}?commentId=${to.id}")
            b.rs(emptyMap<String, Any>())
        }
        for ((path, on) in listOf("/question/like" to true, "/question/cancel-like" to false)) b.route("POST", path) { call ->
            val me = me(b, call) ?: return@route b.rsFail(401, "请先登录")
            val like = Triple(me, call.param("type").orEmpty(), call.param("likeId")?.toIntOrNull() ?: return@route b.rsFail(400, "likeId missing"))
            if (on && b.store.qaLikes.add(like)) {
                val comment = b.store.qaComments.firstOrNull { like.second == "comment" && it.id == like.third }
                val qid = comment?.qid ?: like.third
                MineRoutes.notify(b, comment?.uid ?: question(b, "$qid")?.uid, me, "like", "赞了你", "/question/$qid")
            } else if (!on) b.store.qaLikes.remove(like)
            b.rs(emptyMap<String, Any>())
        }
        for ((method, on) in listOf("POST" to true, "DELETE" to false)) b.route(method, "/question/want-ask") { call ->
            val me = me(b, call) ?: return@route b.rsFail(401, "请先登录")
            val q = question(b, call.param("id")) ?: return@route b.rsFail(404, "no such question")
            if (on) b.store.wantAsks.add(me to q.id) else b.store.wantAsks.remove(me to q.id)
            b.rs(emptyMap<String, Any>())
        }
        // the company picker of a new question: listed companies by keyword, aidExt {"pageNum", "pageSize"}
        b.route("POST", "/interaction/company") { call ->
            val paging = call.param("aidExt")?.let { runCatching { com.google.gson.JsonParser.parseString(it).asJsonObject }.getOrNull() }
            val size = paging?.get("pageSize")?.asInt ?: PAGE
            val page = paging?.get("pageNum")?.asInt ?: 1
            val keyword = call.param("keyWord").orEmpty()
            val found = companies(b).filter { it.int("type") != 0 && (keyword.isBlank() || matches(it, keyword)) }
            b.rs(mapOf("aidExt" to "", "list" to found.drop((page - 1) * size).take(size).map { companyInfo(b, it, me(b, call)) }))
        }
    }

    private fun answer(b: Backend, call: Call, key: String, change: (Store.Question) -> String?): Answer {
        val me = me(b, call) ?: return b.rsFail(401, "请先登录")
        val q = question(b, call.param(key)) ?: return b.rsFail(404, "no such question")
        if (me !in team(company(b, q.cid))) return b.rsFail(403, "只有公司IR可以回答")
        return change(q)?.let { b.rsFail(400, it) } ?: b.rs(emptyMap<String, Any>())
    }

    /** A question list, newest first: `timestamp` (seconds) asks for the older ones, `status` or `type` filters. */
    private fun questions(b: Backend, call: Call, cid: Int?, status: String? = call.param("status")): List<Store.Question> {
        val before = call.param("timestamp")?.toLongOrNull()?.takeIf { it > 0 } ?: Long.MAX_VALUE
        val count = call.param("count")?.toIntOrNull()?.takeIf { it > 0 } ?: PAGE
        return b.store.questions.filter { (cid == null || it.cid == cid) && (status.isNullOrEmpty() || it.status == status) && it.time < before }
            .sortedByDescending { it.time }.take(count)
    }

    private fun question(b: Backend, id: String?) = b.store.questions.firstOrNull { it.id == id?.toIntOrNull() }

    private fun item(b: Backend, q: Store.Question, me: String?): Map<String, Any?> {
        val c = company(b, q.cid)
        val asker = user(b, q.uid)
        val wanted = b.store.wantAsks.filter { it.second == q.id }
        return mapOf("id" to q.id, "questionUID" to if (q.anonymous) null else q.uid.toIntOrNull(), "questionDesc" to q.content,
            "questionUserName" to if (q.anonymous) "匿名用户" else asker?.s("nick"), "questionUserUrl" to if (q.anonymous) null else asker?.s("avatar"),
            "status" to q.status, "answerDesc" to q.answer, "answerTime" to q.answerTime, "answerUID" to q.answerUid?.toIntOrNull(),
            "questionTime" to q.time, "time" to q.time, "cid" to q.cid, "companyName" to c?.s("title"), "stockCode" to c?.s("stockCode"),
            "logoUrl" to c?.s("logoUrl"), "wanted_counts" to wanted.size, "wanted" to (me to q.id in b.store.wantAsks),
            "wantedQAMember" to wanted.map { mapOf("nickName" to user(b, it.first)?.s("nick"), "uid" to it.first.toIntOrNull()) },
            "isAuth" to (c?.int("isAuth") == 1), "isAnonymity" to q.anonymous, "isCompanyIR" to (me != null && me in team(c)),
            "isLike" to (Triple(me, "question", q.id) in b.store.qaLikes), "likeNum" to likes(b, "question", q.id),
            "commentNum" to b.store.qaComments.count { it.qid == q.id }, "isSubscriber" to (me to q.cid in b.store.companySubscriptions))
    }

    private fun comment(b: Backend, c: Store.QaComment, me: String?): Map<String, Any?> {
        val to = c.replyTo
        return mapOf("id" to c.id, "commentTime" to c.time, "content" to c.content, "isLike" to (Triple(me, "comment", c.id) in b.store.qaLikes),
            "likeNum" to likes(b, "comment", c.id), "uid" to c.uid.toIntOrNull(), "userName" to user(b, c.uid)?.s("nick"), "portraitUrl" to user(b, c.uid)?.s("avatar"),
            "replyUid" to to?.uid?.toIntOrNull(), "replyUserName" to to?.let { user(b, it.uid)?.s("nick") }, "replyContent" to to?.content,
            "replyPortraitUrl" to to?.let { user(b, it.uid)?.s("avatar") }, "replyTime" to to?.let { it.time.toInt() })
    }

    private fun likes(b: Backend, type: String, id: Int) = b.store.qaLikes.count { it.second == type && it.third == id }

    /** A company tab list: the data file's items of this company, newest first, from the aidExt index. */
    private fun tab(b: Backend, path: String, source: () -> List<JsonObject>, time: String, keep: (JsonObject) -> Boolean = { true },
                    wrap: Call.(JsonObject, JsonObject) -> Any = { item, c -> fields(b, item) + mapOf("companyName" to c.s("title"), "logoUrl" to c.s("logoUrl")) }) = b.route("POST", path) { call ->
        val cid = call.param("cid")?.toIntOrNull()
        val c = cid?.let { company(b, it) } ?: return@route b.rsFail(404, "no such company")
        val all = source().filter { it.int("cid") == cid && keep(it) }.sortedByDescending { it.long(time) }
        val from = call.pageFrom()
        val page = all.drop(from).take(PAGE).map { call.wrap(it, c) }
        b.rs(mapOf("aidExt" to (from + page.size).toString(), "list" to page))
    }

    private fun fields(b: Backend, o: JsonObject) =
        o.entrySet().associate { (k, v) -> k to (if (v.isJsonPrimitive) v.asJsonPrimitive.let { p -> if (p.isNumber) p.asNumber else p.asString } else b.gson.fromJson(v, Any::class.java)) }

    private fun search(call: Call, list: List<JsonObject>): List<JsonObject> {
        val keyword = call.param("keyword")?.takeUnless { it == "null" }.orEmpty()
        val page = call.param("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        return list.filter { keyword.isBlank() || matches(it, keyword) }.drop((page - 1) * PAGE).take(PAGE)
    }

    private fun matches(c: JsonObject, keyword: String) =
        listOfNotNull(c.s("title") ?: c.s("name"), c.s("stockCode")).any { it.contains(keyword.trim(), ignoreCase = true) }

    internal fun companyInfo(b: Backend, c: JsonObject, me: String?) = mapOf("cid" to c.int("cid"), "title" to c.s("title"),
        "intro" to c.s("intro"), "logoUrl" to c.s("logoUrl"), "stockCode" to c.s("stockCode"), "stockcode" to c.s("stockCode"),
        "stockType" to c.s("stockType"), "type" to (c.int("type") ?: 1), "isAuth" to (c.int("isAuth") ?: 0), "index" to index(c),
        "isSubscriber" to (me to c.int("cid") in b.store.companySubscriptions))

    private fun member(b: Backend, uid: String, me: String?) = user(b, uid).let { u ->
        mapOf("id" to uid.toIntOrNull(), "uid" to uid.toIntOrNull(), "nickname" to u?.s("nick"), "nameTitle" to u?.s("nick"),
            "portraitUrl" to u?.s("avatar"), "positionTitle" to "IR", "isSubscribe" to (me to uid in b.store.follows))
    }

    private fun index(c: JsonObject) = c.s("index") ?: c.s("title")?.take(1)?.uppercase() ?: "#"

    private fun team(c: JsonObject?): List<String> = (c?.getAsJsonArray("team") ?: c?.getAsJsonArray("members"))?.map { it.asString }.orEmpty()

    /** The caller, or null when signed out (the app sends uid "0" then). */
    internal fun me(b: Backend, call: Call): String? = call.user(b)?.takeUnless { it.isBlank() || it == "0" || it == "-1" }

    /** A list row's text of an item whose reader shows HTML: the tags dropped. */
    internal fun text(html: String?) = html?.replace(Regex("<[^>]*>"), "")

    internal fun items(b: Backend, key: String): List<JsonObject> = b.data.getAsJsonArray(key)?.map { it.asJsonObject }.orEmpty()

    internal fun companies(b: Backend) = items(b, "companies").let { own -> own + items(b, "roadshowCompanies").filter { r -> own.none { it.int("cid") == r.int("cid") } } }

    internal fun company(b: Backend, cid: Int) = companies(b).firstOrNull { it.int("cid") == cid }
}
