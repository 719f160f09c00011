// Stands in for the app's backend, which cannot be had: a small HTTP server on 127.0.0.1 that
// answers the paths the app's jobs call, in the envelopes the app decodes, computing each answer
// from what was posted to it and from the operator's data file given at its start.
package com.callenia.backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * One request: its path variables, query and form fields, JSON body, files and the caller's id.
 */
class Call(val exchange: HttpExchange, val vars: Map<String, String>, val body: ByteArray) {
    val query: Map<String, String> = decodeForm(exchange.requestURI.rawQuery)
    val contentType: String = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
    val json: JsonObject? by lazy {
        if (contentType.startsWith("application/json")) runCatching { JsonParser.parseString(String(body)).asJsonObject }.getOrNull() else null
    }
    val form: Map<String, String> by lazy { if (contentType.startsWith("application/x-www-form-urlencoded")) decodeForm(String(body)) else emptyMap() }
    val parts: List<Part> by lazy { Multipart.parse(contentType, body) }

    /** A parameter from the JSON body, the form or the query. */
    fun param(name: String): String? = json?.get(name)?.takeUnless { it.isJsonNull }?.asString ?: form[name] ?: query[name]

    /** The index a paged list starts from: the aidExt the client sent back, or 0 when optType 1 asks for the first page. */
    fun pageFrom(): Int = if (param("optType") == "1") 0 else param("aidExt")?.toIntOrNull() ?: 0

    /** The caller: the uid header, else the user_token cookie, else the data file's "me". */
    fun user(backend: Backend): String? = exchange.requestHeaders.getFirst("uid")
        ?: exchange.requestHeaders.getFirst("Cookie")?.split(";")?.map { it.trim() }
            ?.firstOrNull { it.startsWith("user_token=") }?.substringAfter("=")
            ?.let { token -> backend.store.tokens[token] }
        ?: backend.data.get("me")?.asString

    private companion object {
        fun decodeForm(text: String?): Map<String, String> = text.orEmpty().split("&").filter { "=" in it }
            .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
    }
}

class Part(val name: String, val fileName: String?, val content: ByteArray)

/** An answer: its HTTP status and its JSON body (or, for a stored file, its bytes and type). */
class Answer(val status: Int, val body: String, val bytes: ByteArray? = null, val type: String = "application/json; charset=utf-8")

class Backend(val port: Int, dataFile: File?) {
    val gson = Gson()
    val data: JsonObject = dataFile?.takeIf { it.isFile }?.let { JsonParser.parseString(it.readText()).asJsonObject } ?: JsonObject()
    val store = Store()
    private val routes = ArrayList<Triple<String, Regex, (Call) -> Answer>>()
    private val names = ArrayList<List<String>>()
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    init {
        MessageRoutes.install(this)
        StatisticRoutes.install(this)
        StockRoutes.install(this)
        AppRoutes.install(this)
        UserRoutes.install(this)
        ContactRoutes.install(this)
        MineRoutes.install(this)
        RoadshowRoutes.install(this)
        CompanyRoutes.install(this)
        HomeRoutes.install(this)
        server.createContext("/") { exchange -> serve(exchange) }
    }

    /** Adds a path; `{name}` takes one path segment into `call.vars`. */
    fun route(method: String, pattern: String, handler: (Call) -> Answer) {
        names.add(Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList())
        routes.add(Triple(method, Regex(pattern.replace(Regex("\\{\\w+}"), "([^/]+)")), handler))
    }

    /** The BaseResponse envelope: statusCode 200 and the result. */
    fun ok(result: Any?, totalCount: Int? = null) = envelope(mapOf("statusCode" to 200, "message" to "ok", "totalCount" to totalCount, "result" to result))

    fun fail(statusCode: Int, message: String) = envelope(mapOf("statusCode" to statusCode, "message" to message))

    /** The RoadshowResponse envelope: errCode 0 and the data. */
    fun rs(data: Any?, totalCount: Int? = null) = envelope(mapOf("errCode" to 0, "errMsg" to "", "totalCount" to totalCount, "data" to data))

    fun rsFail(errCode: Int, errMsg: String) = envelope(mapOf("errCode" to errCode, "errMsg" to errMsg))

    private fun envelope(map: Map<String, Any?>) = Answer(200, gson.toJson(map.filterValues { it != null }))

    /** Where it listens; with port 0 the system picks a free port. */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    fun start(): Backend = apply { server.start(); println("backend stand-in on $url") }

    fun stop() = server.stop(0)

    private fun serve(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes()
        val path = exchange.requestURI.path
        val index = routes.indexOfFirst { (method, regex, _) -> method == exchange.requestMethod && regex.matches(path) }
        val answer = if (index < 0) Answer(404, gson.toJson(mapOf("statusCode" to 404, "message" to "no such path: $path")))
        else {
            val match = routes[index].second.matchEntire(path)!!
            val vars = names[index].zip(match.groupValues.drop(1)).toMap()
            runCatching { routes[index].third(Call(exchange, vars, body)) }
                .getOrElse { it.printStackTrace(); Answer(500, gson.toJson(mapOf("statusCode" to 500, "message" to it.toString()))) }
        }
        val bytes = answer.bytes ?: answer.body.toByteArray()
        exchange.responseHeaders.add("Content-Type", answer.type)
        exchange.sendResponseHeaders(answer.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** The port of the first server of the app's server setting (assets/defaultserver.json). */
        fun appPort(asset: File = File("src/main/assets/defaultserver.json")): Int =
            Regex("https?://127\\.0\\.0\\.1:(\\d+)").find(asset.readText())!!.groupValues[1].toInt()
    }
}

/** A string field of a data-file or posted object, null when absent or null; the route files read their fields with it. */
internal fun JsonObject.s(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString

/** A user of the data file ("users") by id. */
internal fun user(b: Backend, id: String): JsonObject? = b.data.getAsJsonArray("users")?.map { it.asJsonObject }?.firstOrNull { it.s("id") == id }

internal fun JsonObject.int(key: String): Int? = get(key)?.takeUnless { it.isJsonNull }?.asInt

internal fun JsonObject.long(key: String): Long = get(key)?.takeUnless { it.isJsonNull }?.asLong ?: 0
