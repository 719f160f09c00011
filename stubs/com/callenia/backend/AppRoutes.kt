// Part of the backend stand-in: the app's start (version check, APK download, splash ad, feature
// guide, client config) and the home feed, from the data file's keys appVersion, splashAd,
// guidePages, clientConfig, homeFeed, performances.
package com.callenia.backend

import com.google.gson.JsonObject

object AppRoutes {
    fun install(b: Backend) {
        // The newest version the operator published; the app compares lastVer with its own code.
        b.route("POST", "/api/app/vercheck") { _ ->
            val version = b.data.getAsJsonObject("appVersion")?.deepCopy() ?: JsonObject().apply { addProperty("lastVer", "0") }
            if (!version.has("url")) version.addProperty("url", "${b.url}/apk/luyan-${version.get("lastVer").asString}.apk")
            b.ok(version)
        }
        // The APK download: a placeholder package named after the version (no real build to hand out).
        b.route("GET", "/apk/{name}") { call -> Answer(200, "PK placeholder ${call.vars["name"]}") }
        b.route("GET", "/adapi/ad/load") { _ -> b.ok(b.data.get("splashAd")) }
        b.route("GET", "/adapi/ad/lead") { _ ->
            val pages = b.data.getAsJsonArray("guidePages")
            b.ok(pages ?: emptyList<Any>(), pages?.size() ?: 0)
        }
        // The home feed: the sections the operator laid out, in the BaseResponse envelope.
        b.route("GET", "/index/details/v2") { _ -> b.ok(b.data.getAsJsonArray("homeFeed") ?: emptyList<Any>()) }
        // Results meetings, newest first, ten a page, each page older than the timestamp (seconds) sent.
        b.route("POST", "/Show/PerformanceList") { call ->
            val before = call.param("timestamp")?.toLongOrNull() ?: Long.MAX_VALUE
            val list = b.data.getAsJsonArray("performances")?.map { it.asJsonObject }.orEmpty()
                .filter { it.get("createDate").asLong < before }.sortedByDescending { it.get("createDate").asLong }.take(10)
            b.rs(mapOf("list" to list))
        }
        b.route("POST", "/Pub/GetClientConfig") { _ -> b.rs(b.data.get("clientConfig") ?: mapOf("isTestEnv" to 0)) }
    }
}
