/*
 * Tags every outgoing request with a platform header taken from GuruNetwork.specialPlatform.
 * Roadshow requests also get a clientType header carrying the same value.
 */
package com.callenia.android.gurunetwork.networking.interceptor

import com.callenia.android.gurunetwork.networking.GuruNetwork
import com.callenia.android.gurunetwork.networking.SpecialPlatform
import com.github.kittinunf.fuel.core.FoldableRequestInterceptor
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.RequestTransformer

object PlatformRequestInterceptor : FoldableRequestInterceptor {
    override fun invoke(next: RequestTransformer): RequestTransformer = { request: Request ->
        request.header(
            "platform", GuruNetwork.specialPlatform,
        )

        when(GuruNetwork.specialPlatform) {
            // Every other platform falls into the empty else branch, so it sends only the platform
            // header.
            SpecialPlatform.Roadshow -> {
                request.header(
                    "clientType", GuruNetwork.specialPlatform,
                )
            }
            else -> {}
        }

        next(request)
    }
}
