/*
 * Serializable enum of three mute states, encoded by their constant names.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
enum class MuteStatus {
    MUTE,
    VALID,
    SHIELD,
}
