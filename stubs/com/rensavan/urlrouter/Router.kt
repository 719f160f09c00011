// Stand-in for the URL router com.rensavan.urlrouter, which no registry serves: only the members this app calls.
package com.rensavan.urlrouter

import android.content.Context
import android.net.Uri

/**
 * Dispatches URLs to handlers registered by pattern. A pattern is literal text with variables:
 * `<name>` takes one path segment, `<name:regex>` whatever the regex matches (the regex must not
 * hold capturing groups); "*" matches anything. A pattern must match the whole text.
 */
class Router {
    private class Route<R>(pattern: String, val action: (Result) -> R) {
        private val names = mutableListOf<String>()
        private val regex: Regex = if (pattern == "*") {
            Regex(".*", RegexOption.DOT_MATCHES_ALL)
        } else {
            val source = StringBuilder()
            var end = 0
            VARIABLE.findAll(pattern).forEach { match ->
                source.append(Regex.escape(pattern.substring(end, match.range.first)))
                names += match.groupValues[1]
                source.append('(').append(match.groupValues[2].ifEmpty { "[^/]+" }).append(')')
                end = match.range.last + 1
            }
            source.append(Regex.escape(pattern.substring(end)))
            Regex(source.toString())
        }

        fun match(context: Context, url: String, target: String): Result? {
            val match = regex.matchEntire(target) ?: return null
            val variables = names.withIndex().associate { (index, name) -> name to match.groupValues[index + 1] }
            return Result(context, url, Result.Values(variables), Result.Values(queriesOf(url)))
        }
    }

    private val preMaps = mutableListOf<Route<String?>>()
    private val maps = mutableListOf<Route<Unit>>()

    /**
     * Before matching, a URL that [pattern] matches is replaced by what [transform] returns; null
     * keeps it. Pre-maps run in the order they were added, each on the result of the last.
     */
    fun preMap(pattern: String, transform: (Result) -> String?) {
        preMaps += Route(pattern, transform)
    }

    /** Later calls of [route] whose (pre-mapped) URL [pattern] matches go to [handler]. */
    fun map(pattern: String, handler: (Result) -> Unit) {
        maps += Route(pattern, handler)
    }

    /**
     * Runs the handler of the first pattern, in the order added, that matches [url] after the
     * pre-maps; the handler's result still carries the original [url] and its queries.
     * @return whether a handler ran
     */
    fun route(context: Context, url: String?): Boolean {
        if (url == null) return false
        var target: String = url
        preMaps.forEach { route ->
            route.match(context, url, target)?.let { target = route.action(it) ?: target }
        }
        maps.forEach { route ->
            val result = route.match(context, url, target) ?: return@forEach
            route.action(result)
            return true
        }
        return false
    }

    companion object {
        private val VARIABLE = Regex("<([^<>:]+)(?::([^<>]+))?>")

        @JvmField
        val INSTANCE = Router()

        private fun queriesOf(url: String): Map<String, String> {
            val uri = Uri.parse(url)
            if (!uri.isHierarchical) return emptyMap()
            return uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }
        }
    }
}
