package com.callenia.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.UUID

/**
 * gurukit's stock jobs: the score rank (filtered by industry, sorted, paged by index window), the
 * checked stocks, the industries, the market config, the user's indicator config (kept per user,
 * the data file's default until the user saves one), new-stock details and published data, and
 * temporary TTS credentials.
 * Data file keys: "industries" [{name, secondIndustryCode}], "stocks" [{market, code, name,
 * netChange, totalScore, industryName, industryCode}], "markets" [MarketConfig],
 * "indicatorConfig" (the default config object), "newStocks" [{market, code, name, level,
 * issueInfo, hiddenInfo, publishedData}].
 */
object StockRoutes {
    fun install(b: Backend) {
        b.route("GET", "/api/screened-stock/industries/v1") { b.ok(b.data.getAsJsonArray("industries") ?: emptyList<Any>()) }
        b.route("GET", "/api/screened-stock/rank/v1") { call ->
            val industry = call.param("industryCode")
            val stocks = ranked(b).filter { industry == null || it.s("industryCode") == industry }
            val key = if (call.param("sort") == "netChange") "netChange" else "totalScore"
            val sorted = stocks.sortedBy { it.get(key)?.takeUnless { v -> v.isJsonNull }?.asDouble ?: Double.NEGATIVE_INFINITY }
                .let { if (call.param("order") == "asc") it else it.reversed() }
            val start = (call.param("startIndex")?.toIntOrNull() ?: 0).coerceIn(0, sorted.size)
            val end = (call.param("endIndex")?.toIntOrNull() ?: sorted.size).coerceIn(start, sorted.size)
            b.ok(mapOf("list" to sorted.subList(start, end), "count" to sorted.size))
        }
        // The checked stocks: the three best scores.
        b.route("GET", "/api/screened-stock/check-stock/v1") { b.ok(ranked(b).take(3)) }
        b.route("GET", "/hq/markets") { b.ok(b.data.getAsJsonArray("markets") ?: emptyList<Any>()) }
        b.route("GET", "/api/user/stock-index-config/v1") { call ->
            val me = call.user(b) ?: return@route b.fail(401, "not signed in")
            b.ok(b.store.indicatorConfigs[me] ?: b.data.getAsJsonObject("indicatorConfig")?.let {
                mapOf("version" to 1, "updateTimestamp" to 1L, "config" to it.toString())
            })
        }
        b.route("POST", "/api/user/stock-index-config/v1") { call ->
            val me = call.user(b) ?: return@route b.fail(401, "not signed in")
            val config = call.param("config") ?: return@route b.fail(400, "config missing")
            b.store.indicatorConfigs[me] = mapOf("version" to (call.param("version")?.toIntOrNull() ?: 1),
                "updateTimestamp" to b.store.now() / 1000, "config" to config)
            b.ok(null)
        }
        b.route("GET", "/api/stock/new-stock/{code}/details") { call ->
            val stock = newStock(b, call.vars.getValue("code")) ?: return@route b.fail(404, "no such new stock")
            b.ok(mapOf("stock" to mapOf("name" to stock.s("name")), "level" to stock.get("level"),
                "issueInfo" to stock.get("issueInfo"), "hiddenInfo" to stock.get("hiddenInfo")))
        }
        b.route("GET", "/hkipo/ipo/published-data") { call ->
            val stock = newStock(b, call.param("code") ?: "")?.takeIf { it.s("market").equals(call.param("market"), true) }
                ?: return@route b.fail(404, "no such new stock")
            b.ok(stock.get("publishedData"))
        }
        b.route("GET", "/api/tencent/cloud/tts/sts-credentials") { call ->
            val me = call.user(b) ?: return@route b.fail(401, "not signed in")
            val expires = b.store.now() / 1000 + 1800
            val credentials = mapOf("tmpSecretId" to "sts-" + UUID.randomUUID(), "tmpSecretKey" to UUID.randomUUID().toString(),
                "expiredTime" to expires, "token" to UUID.randomUUID().toString())
            b.store.ttsCredentials[me] = credentials
            b.ok(credentials)
        }
    }

    /** The stocks, best score first, each with its scoreRank. */
    private fun ranked(b: Backend): List<JsonObject> =
        (b.data.getAsJsonArray("stocks")?.map { it.asJsonObject.deepCopy() } ?: emptyList())
            .sortedByDescending { it.get("totalScore")?.takeUnless { v -> v.isJsonNull }?.asDouble ?: Double.NEGATIVE_INFINITY }
            .onEachIndexed { index, stock -> stock.addProperty("scoreRank", index + 1) }

    private fun newStock(b: Backend, code: String): JsonObject? =
        b.data.getAsJsonArray("newStocks")?.map(JsonElement::getAsJsonObject)?.firstOrNull { it.s("code") == code }

}
