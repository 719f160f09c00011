/*
 * Adds auth headers to every outgoing request before passing it to the next transformer in Fuel's
 * request chain.
 */
package com.callenia.android.gurunetwork.networking.interceptor

import com.callenia.android.baseextensions.extensions.filterNotNullValues
import com.callenia.android.gurunetwork.networking.GuruNetwork
import com.callenia.android.gurunetwork.networking.SpecialPlatform
import com.github.kittinunf.fuel.core.FoldableRequestInterceptor
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.RequestTransformer

object AuthRequestInterceptor : FoldableRequestInterceptor {
    override fun invoke(next: RequestTransformer): RequestTransformer = { request: Request ->
        val platformHeads: Map<String, String> = when (GuruNetwork.specialPlatform) {
            // Only Roadshow sends uid and token headers. Null values are dropped, so a missing
            // user delegate adds neither header, and other platforms add an empty map.
            SpecialPlatform.Roadshow -> mapOf(
                "uid" to GuruNetwork.userDelegate?.userID,
                "token" to GuruNetwork.userDelegate?.token,
            ).filterNotNullValues()

            else -> mapOf()
        }

        request.header(platformHeads)

        GuruNetwork.userDelegate?.cookiesValue?.let {
            // Added only when the user delegate exists and has a cookie value, which is set
            // verbatim as the Cookie header.
            request.header("Cookie", it)
        }


        next(request)
    }
}
