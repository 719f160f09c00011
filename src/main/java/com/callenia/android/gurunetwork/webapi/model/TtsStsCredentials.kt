package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

/**
 * All fields default to null, so a response missing any key still decodes.
 */
@Serializable
data class TtsStsCredentials(
    /** 临时秘钥 ID */
    val tmpSecretId: String? = null,
    /**临时秘钥 ID 对应的 Key*/
    val tmpSecretKey: String? = null,
    /**秘钥到期时间*/
    val expiration: String? = null,
    /**秘钥到期时间，UNIX 时间戳*/
    val expiredTime: Long? = null,
    /**临时会话令牌*/
    val token: String? = null
)
