// Stands in for Aliyun number auth's result model (com.mobile.auth.gatewayauth): the code, message
// and token read from the listener's JSON text.
package com.mobile.auth.gatewayauth.model

import org.json.JSONObject

class TokenRet(val code: String?, val msg: String?, val token: String?) {
    companion object {
        @JvmStatic
        fun fromJson(json: String?): TokenRet {
            val o = runCatching { JSONObject(json ?: "") }.getOrNull() ?: JSONObject()
            return TokenRet(o.optString("code").ifEmpty { null }, o.optString("msg").ifEmpty { null }, o.optString("token").ifEmpty { null })
        }
    }
}
