/*
 * Mutable serializable task record; each nullable Int field stays null when missing from decoded
 * input.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
class TaskBean {
    var taskId: Int? = null
    var completeStatus: Int? = null
    var count: Int? = null
    var targetValue: Int? = null
}
