// Part of the backend stand-in: the home jobs around followed companies and meetings. Companies to
// pick (with their follower counts), the subscriptions tab's five lists (news, announcements,
// meetings and reports of the companies the caller follows, newest first) and the roadshow
// calendar (the published roadshows by day). It reads CompanyRoutes' data keys ("companies",
// "news", "announcements", "reports"), the roadshows RoadshowRoutes keeps,
// and the one follow set (store.companySubscriptions). The legacy lists: today's picks (roadshows
// still to come or live, soonest first), past highlights (those with a playback, newest first),
// industries with their companies (data key "companyIndustries" [{id, industryName, imageUrl,
// childIndustryList: [{industryCode, industryName, imageUrl, cids}]}]) and a user's questions
// (asked, or sent to a company the user answers for).
package com.callenia.backend

import com.google.gson.JsonParser

object HomeRoutes {
    fun install(b: Backend) {
        // RF (HttpResult): listed companies, most followed first; "selected" tells those the caller already follows
        b.route("GET", "/user/company-recommend") { call ->
            val me = CompanyRoutes.me(b, call)
            b.rs(CompanyRoutes.items(b, "companies").filter { it.int("type") != 0 }.map { c -> c.int("cid") to c }
                .sortedByDescending { (cid, _) -> followers(b, cid) }.map { (cid, c) ->
                    mapOf("cid" to cid, "title" to c.s("title"), "logoUrl" to c.s("logoUrl"), "subscriberCount" to followers(b, cid),
                        "selected" to (me to cid in b.store.companySubscriptions))
                })
        }
        // the body is a bare array of company ids
        b.route("POST", "/user/subscriberCompany") { call ->
            val me = CompanyRoutes.me(b, call) ?: return@route b.rsFail(401, "请先登录")
            val ids = runCatching { JsonParser.parseString(String(call.body)).asJsonArray.map { it.asInt } }.getOrNull() ?: return@route b.rsFail(400, "bad company list")
            ids.filter { CompanyRoutes.company(b, it) != null }.forEach { b.store.companySubscriptions.add(me to it) }
            b.rs(null)
        }
        // subscriptions tab: items with a time (seconds) at or before "timestamp", "count" at most
        feed(b, "/dynamic/news") { news(b, it) }
        feed(b, "/dynamic/notices") { notices(b, it) }
        feed(b, "/dynamic/researchReports") { reports(b, it) }
        feed(b, "/dynamic/all") { c ->
            news(b, c).map { it.first to mapOf("news" to it.second) } + notices(b, c).map { it.first to mapOf("announceNotice" to it.second) } +
                shows(b, c).map { it.first / 1000 to mapOf("roadshow" to it.second) } + reports(b, c).map { it.first to mapOf("postResp" to it.second) }
        }
        // the meetings list pages by the aidExt index, from the newest
        b.route("POST", "/dynamic/roadshows") { call ->
            val me = CompanyRoutes.me(b, call) ?: return@route b.rsFail(401, "请先登录")
            val all = followed(b, me).flatMap { shows(b, it) }.sortedByDescending { it.first }
            val from = call.pageFrom()
            val page = all.drop(from).take(20).map { it.second }
            b.rs(mapOf("aidExt" to (from + page.size).toString(), "list" to page))
        }
        // the calendar: each day from startTime to endTime (seconds) with roadshows, and whether the caller reserved one
        b.route("POST", "/Show/v4/QueryHuiRoadshow") { call ->
            val me = call.user(b).orEmpty()
            val start = (call.param("startTime")?.toLongOrNull() ?: 0) * 1000
            val end = (call.param("endTime")?.toLongOrNull() ?: 0) * 1000
            val days = RoadshowRoutes.visible(b).filter { it.long("openTime") in start..end }.sortedBy { it.long("openTime") }
                .groupBy { java.time.Instant.ofEpochMilli(it.long("openTime")).atZone(java.time.ZoneId.systemDefault()).toLocalDate() }
            b.rs(mapOf("aidExt" to "", "itemList" to days.map { (day, shows) ->
                mapOf("date" to day.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli(),
                    "reserve" to shows.any { me to it.int("rid") in b.store.reserves },
                    "meeting" to shows.map { legacyShow(b, it, me) })
            }))
        }
        installLegacy(b)
    }

    private fun installLegacy(b: Backend) {
        for ((path, states) in listOf("/Show/QueryHandpickedRoadshow" to setOf(0, 1, 6), "/Show/QueryWonderfulRoadshow" to setOf(3))) b.route("POST", path) { call ->
            val me = call.user(b).orEmpty()
            val all = RoadshowRoutes.visible(b).filter { RoadshowRoutes.state(it) in states }
                .sortedBy { if (path.contains("Wonderful")) -it.long("openTime") else it.long("openTime") }
            val from = call.pageFrom()
            val page = all.drop(from).take(20).map { legacyShow(b, it, me) }
            b.rs(mapOf("aidExt" to (from + page.size).toString(), "list" to page))
        }
        b.route("POST", "/Industry/GetIndustry") { _ -> b.rs(mapOf("industryList" to (b.data.get("companyIndustries") ?: emptyList<Any>()))) }
        b.route("POST", "/Industry/GetCompanyList") { call ->
            val me = CompanyRoutes.me(b, call)
            val child = CompanyRoutes.items(b, "companyIndustries").flatMap { it.getAsJsonArray("childIndustryList")?.map { c -> c.asJsonObject }.orEmpty() }
                .firstOrNull { it.s("industryCode") == call.param("industryCode") } ?: return@route b.rsFail(404, "no such industry")
            val cids = child.getAsJsonArray("cids")?.map { it.asInt }.orEmpty()
            val list = CompanyRoutes.companies(b).filter { it.int("cid") in cids }.map { CompanyRoutes.companyInfo(b, it, me) }
            b.rs(mapOf("list" to list.groupBy { it["index"] }.toSortedMap(compareBy { it.toString() }).map { (index, group) -> mapOf("index" to index, "companyList" to group) }))
        }
        b.route("POST", "/Show/GetCompanyQaByUid") { call ->
            val uid = call.param("uid") ?: return@route b.rsFail(400, "uid missing")
            val answering = CompanyRoutes.companies(b).filter { c -> c.getAsJsonArray("team")?.any { it.asString == uid } == true }.mapNotNull { it.int("cid") }
            b.rs(mapOf("list" to b.store.questions.filter { it.uid == uid || it.cid in answering }.sortedByDescending { it.time }.map { q ->
                val asker = user(b, q.uid)
                mapOf("rid" to q.id, "type" to if (q.uid == uid) 1 else 2, "questionUID" to q.uid.toIntOrNull(), "questionUserName" to asker?.s("nick"),
                    "questionUserUrl" to asker?.s("avatar"), "questionDesc" to q.content, "answerUID" to q.cid,
                    "answerUserName" to CompanyRoutes.company(b, q.cid)?.s("title"), "answerDesc" to q.answer, "answerTime" to q.answerTime?.times(1000), "atTime" to q.time * 1000)
            }))
        }
    }

    /** A roadshow for the fastjson clients, which read the live state enum by its number. */
    @Suppress("UNCHECKED_CAST")
    private fun legacyShow(b: Backend, rs: com.google.gson.JsonObject, me: String) = RoadshowRoutes.companyRoadshow(b, rs, me).let { m ->
        m + ("roadshowInfo" to (m["roadshowInfo"] as Map<String, Any?>) + ("liveState" to RoadshowRoutes.state(rs)))
    }

    private fun followers(b: Backend, cid: Int?) = b.store.companySubscriptions.count { it.second == cid }

    private fun followed(b: Backend, me: String) = CompanyRoutes.companies(b).filter { me to it.int("cid") in b.store.companySubscriptions }

    private fun feed(b: Backend, path: String, items: (com.google.gson.JsonObject) -> List<Pair<Long, Any>>) = b.route("POST", path) { call ->
        val me = CompanyRoutes.me(b, call) ?: return@route b.rsFail(401, "请先登录")
        val before = call.param("timestamp")?.toLongOrNull() ?: Long.MAX_VALUE
        val list = followed(b, me).flatMap(items).filter { it.first <= before }.sortedByDescending { it.first }
        b.rs(mapOf("count" to list.size, "list" to list.take(call.param("count")?.toIntOrNull() ?: 20).map { it.second }))
    }

    private fun of(b: Backend, key: String, c: com.google.gson.JsonObject) = CompanyRoutes.items(b, key).filter { it.int("cid") == c.int("cid") }

    private fun news(b: Backend, c: com.google.gson.JsonObject) = of(b, "news", c).map { n ->
        n.long("createDate") to mapOf("id" to n.int("id"), "cid" to n.int("cid"), "title" to n.s("title"), "content" to CompanyRoutes.text(n.s("content")),
            "createDate" to n.long("createDate"), "companyName" to c.s("title"), "logoUrl" to c.s("logoUrl"))
    }

    private fun notices(b: Backend, c: com.google.gson.JsonObject) = of(b, "announcements", c).map { n ->
        n.long("publishTime") to mapOf("cid" to n.int("cid"), "title" to n.s("title"), "fileUrl" to n.s("fileUrl"),
            "publishTime" to n.long("publishTime"), "companyName" to c.s("title"), "logoUrl" to c.s("logoUrl"))
    }

    private fun reports(b: Backend, c: com.google.gson.JsonObject) = of(b, "reports", c).map { r ->
        r.long("publishTime") to mapOf("postId" to r.int("postId"), "title" to r.s("articleTitle"), "summary" to r.s("articleSummary"),
            "nickname" to r.s("author"), "createDate" to r.long("publishTime"), "cid" to r.int("cid"), "companyName" to c.s("title"), "logoUrl" to c.s("logoUrl"))
    }

    /** The company's meetings (the roadshows kept; openTime in milliseconds) as CompanyRoadshowInfo. */
    private fun shows(b: Backend, c: com.google.gson.JsonObject) = RoadshowRoutes.visible(b).filter { it.int("cid") == c.int("cid") }.map { r ->
        r.long("openTime") to legacyShow(b, r, "")
    }
}
