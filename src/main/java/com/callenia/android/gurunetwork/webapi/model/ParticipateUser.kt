/*
 * Serializable participant model whose only field defaults to null when the payload lacks it.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
class ParticipateUser(
    /**
     * 头像地址
     */
    val avatar: String? = null
)
