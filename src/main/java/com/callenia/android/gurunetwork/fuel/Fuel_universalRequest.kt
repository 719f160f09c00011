package com.callenia.android.gurunetwork.fuel

import com.callenia.android.gurunetwork.networking.TargetType
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Request

/**
 * Builds the request that a target describes: its method and url, its parameters in the query when
 * they are URL-encoded, and for an upload its file parts with the parameters as form fields.
 */
fun Fuel.universalRequest(target: TargetType): Request {
    val parameters = target.parameters?.toList()
    return when (target.requestType) {
        TargetType.RequestType.Request -> request(
            target.method,
            target.url,
            parameters.takeIf { target.parameterEncoding == TargetType.ParameterEncoding.URL }
        )
        TargetType.RequestType.Upload -> upload(target.url, target.method, parameters).apply {
            target.file?.let { add(it) }
            target.files?.forEach { add(it) }
        }
    }
}
