package com.callenia.backend

/**
 * The statistic log upload: each uploaded file's lines are kept and printed; the answer counts all kept lines.
 * Data file key: "statisticPath" (default "/api/statistic/upload").
 */
object StatisticRoutes {
    fun install(b: Backend) {
        b.route("POST", b.data.get("statisticPath")?.asString ?: "/api/statistic/upload") { call ->
            val files = call.parts.filter { it.fileName != null }
            if (files.isEmpty()) return@route Answer(200, b.gson.toJson(mapOf("message" to "no file", "result" to false, "statusCode" to 400, "totalCount" to b.store.statisticLines.size)))
            val lines = files.flatMap { part -> String(part.content).lines().filter { it.isNotBlank() } }
            b.store.statisticLines.addAll(lines)
            println("statistic upload: ${lines.size} lines (${b.store.statisticLines.size} kept)\n" + lines.joinToString("\n"))
            Answer(200, b.gson.toJson(mapOf("message" to "ok", "result" to true, "statusCode" to 200, "totalCount" to b.store.statisticLines.size)))
        }
    }
}
