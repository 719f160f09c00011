/*
 * Groups company lookup and subscription endpoints that share one verb and encoding, set in the
 * sealed base. Each subclass adds only a path and a one-entry map built from the company id.
 */
package com.callenia.android.gurunetwork.roadshowapi

import com.callenia.android.gurunetwork.networking.TargetType
import com.callenia.android.gurunetwork.networking.TargetType.ParameterEncoding
import com.github.kittinunf.fuel.core.Method

sealed class RoadshowLegacyAPI : TargetType {
    /**
     * Every subclass inherits POST and JSON encoding, because none here overrides either.
     */
    override val method: Method = Method.POST

    override val parameterEncoding: ParameterEncoding = ParameterEncoding.JSON

    class GetCompanyInfo(id: Int) : RoadshowLegacyAPI() {
        override val path: String = "/Show/v3/GetOneCompany"
        override val parameters: Map<String, Int>? = mapOf("cid" to id)
    }

    /**
     * The id goes under companyID here and in UnsubscribeCompany, but under cid in GetCompanyInfo.
     */
    class SubscribeCompany(id: Int) : RoadshowLegacyAPI() {
        override val path: String = "/Show/SubscribeCompany"
        override val parameters: Map<String, Int>? = mapOf("companyID" to id)
    }

    class UnsubscribeCompany(id: Int) : RoadshowLegacyAPI() {
        override val path: String = "/Show/UnSubscribeCompany"
        override val parameters: Map<String, Int>? = mapOf("companyID" to id)
    }
}
