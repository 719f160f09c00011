/*
 * Pairs a request path with an HTTP verb by giving each verb its own subclass. getMethod maps that
 * subclass back to Fuel's Method enum, so callers choose a verb by building the matching subclass.
 */
package com.callenia.android.gurunetwork.networking

import com.github.kittinunf.fuel.core.Method

sealed class Route(open val path: String) {
    class GET(override val path: String) : Route(path)
    class HEAD(override val path: String) : Route(path)
    class POST(override val path: String) : Route(path)
    class PUT(override val path: String) : Route(path)
    class DELETE(override val path: String) : Route(path)
    class OPTIONS(override val path: String) : Route(path)
    class TRACE(override val path: String) : Route(path)
    class PATCH(override val path: String) : Route(path)

    fun getMethod(): Method {
        /**
         * No else branch is needed because the class is sealed, so a new subclass without a branch
         * here fails to compile.
         */
        return when (this) {
            is GET -> Method.GET
            is HEAD -> Method.HEAD
            is POST -> Method.POST
            is PUT -> Method.PUT
            is DELETE -> Method.DELETE
            is OPTIONS -> Method.OPTIONS
            is TRACE -> Method.TRACE
            is PATCH -> Method.PATCH
        }
    }
}
