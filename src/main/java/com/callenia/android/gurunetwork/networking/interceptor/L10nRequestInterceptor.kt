/*
 * Sets language headers from the GuruNetwork delegate on each request, then passes the request on.
 */
package com.callenia.android.gurunetwork.networking.interceptor

import com.callenia.android.gurunetwork.networking.GuruNetwork
import com.github.kittinunf.fuel.core.FoldableRequestInterceptor
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.RequestTransformer

object L10nRequestInterceptor : FoldableRequestInterceptor {
    override fun invoke(next: RequestTransformer): RequestTransformer = { request: Request ->
        GuruNetwork.delegate?.clientLang()?.let {
            // Skipped when there is no delegate or clientLang returns null.
            request.header("Client-Lang", it)
        }

        GuruNetwork.delegate?.translateLang()?.let {
            // The translation language is sent under the header name Transition-Lang, again only
            // when the value is non-null.
            request.header("Transition-Lang", it)
        }

        next(request)
    }
}
