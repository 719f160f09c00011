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

    /**
     * The delegate's host wins. ServerProvider is used when there is no delegate or it returns
     * null.
     */
    fun getBaseURL(): String {
        return GuruNetwork.delegate?.baseAPIHost() ?: ServerProvider.getUrl()
    }

    /**
     * The default is GET with an empty path, so getUrl() yields the base URL alone.
     */
    fun getRoute(): Route {
        return Route.GET("")
    }

    fun getPath(): String {
        return getRoute().path
    }

    fun getMethod(): Method {
        return getRoute().getMethod()
    }

    fun getParameterEncoding(): ParameterEncoding {
        return when (getMethod()) {
            // Methods without a request body send parameters in the URL. POST, PUT and PATCH send
            // them as JSON.
            Method.GET, Method.HEAD, Method.DELETE, Method.OPTIONS, Method.TRACE -> ParameterEncoding.URL
            Method.POST, Method.PUT, Method.PATCH -> ParameterEncoding.JSON
        }
    }

    fun getRequestType(): RequestType {
        return RequestType.Request
    }

    fun getUrl(): String {
        // Plain concatenation with no separator added, so base "h/" plus path "a" gives "h/a".
        return getBaseURL() + getPath()
    }

    fun getFile(): DataPart? {
        return null
    }

    fun getFiles(): Array<DataPart>? {
        return null
    }

    fun getParameters(): Map<String, Any>? {
        return null
    }
}
