package com.callenia.android.gurunetwork.fuel

import com.callenia.android.baseextensions.tools.GuruSerialization
import com.callenia.android.gurunetwork.networking.TargetType
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.extensions.jsonBody

/**
 * Puts JSON-encoded parameters into the body of a plain request; URL-encoded parameters and
 * uploads were placed by universalRequest.
 */
fun Request.prepareBody(target: TargetType): Request {
    if (target.requestType != TargetType.RequestType.Request) return this
    if (target.parameterEncoding != TargetType.ParameterEncoding.JSON) return this
    return jsonBody(GuruSerialization.gson.toJson(target.parameters.orEmpty()))
}
