/*
 * Serializable topic with name, id and link, each null when absent from decoded input.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class Topic(var topicName: String? = null, var topicId: Int? = null, var link: String? = null)
