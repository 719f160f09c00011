/*
 * Immutable serializable task status with the same four fields as TaskBean plus button text, all
 * nullable and defaulting to null.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class TaskStatus(
    val taskId: Int? = null,
    val completeStatus: Int? = null,
    val buttonToDoText: String? = null,
    val count: Int? = null,
    val targetValue: Int? = null,
)
