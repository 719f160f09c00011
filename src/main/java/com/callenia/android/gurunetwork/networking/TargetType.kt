/*
 * Describes one API endpoint through properties that all have defaults, so an implementer usually
 * overrides only route, plus parameters or files when needed. Path and method are derived from
 * route, url joins baseURL and path, and parameterEncoding follows from the verb.
 */
package com.callenia.android.gurunetwork.networking

import com.callenia.android.gurunetwork.server.ServerProvider
import com.github.kittinunf.fuel.core.DataPart
import com.github.kittinunf.fuel.core.Method

interface TargetType {
    enum class ParameterEncoding {
        URL,
        JSON
    }

    enum class RequestType {
        // Single request
        Request,

        // Upload file parts
        Upload
    }

    val baseURL: String get() {
        // Uses the delegate's host when a delegate is set and returns non-null, otherwise the
        // ServerProvider URL.
        return GuruNetwork.delegate?.baseAPIHost() ?: ServerProvider.url
    }

    val route: Route get() {
        return Route.GET("")
    }

    val path: String get() {
        return route.path
    }

    val method: Method get() {
        return route.getMethod()
    }

    val parameterEncoding: ParameterEncoding get() {
        return when (method) {
            // Verbs without a body carry parameters in the query string, while POST, PUT and PATCH
            // send them as JSON.
            Method.GET, Method.HEAD, Method.DELETE, Method.OPTIONS, Method.TRACE -> ParameterEncoding.URL
            Method.POST, Method.PUT, Method.PATCH -> ParameterEncoding.JSON
        }
    }

    val requestType: RequestType get() {
        return RequestType.Request
    }

    val url: String get() {
        return baseURL + path
    }

    val file: DataPart? get() {
        return null
    }

    val files: Array<DataPart>? get() {
        return null
    }

    val parameters: Map<String, Any?>? get() {
        return null
    }
}
