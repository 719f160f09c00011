/*
 * Hands each response's Set-Cookie header values to GuruNetwork.didReceiveCookies, then forwards
 * the response unchanged down Fuel's response chain.
 */
package com.callenia.android.gurunetwork.networking.interceptor

import com.callenia.android.gurunetwork.networking.GuruNetwork
import com.github.kittinunf.fuel.core.FoldableResponseInterceptor
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.ResponseTransformer

object AuthResponseInterceptor : FoldableResponseInterceptor {
    /**
     * Runs for every response, even one without Set-Cookie, so didReceiveCookies receives whatever
     * the header lookup returns.
     */
    override fun invoke(next: ResponseTransformer): ResponseTransformer = { request: Request, response: Response ->
        GuruNetwork.didReceiveCookies(response.headers["Set-Cookie"])

        next(request, response)
    }
}
