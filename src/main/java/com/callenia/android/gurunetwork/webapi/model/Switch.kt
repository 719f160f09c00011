/*
 * Two-state on/off flag, which kotlinx serialization writes as its constant name by default.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
enum class Switch {
    On, Off
}
