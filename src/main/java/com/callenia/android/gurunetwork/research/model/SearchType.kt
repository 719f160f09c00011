/*
 * Five search kinds, serialized by constant name since no SerialName overrides them.
 */
package com.callenia.android.gurunetwork.research.model

import kotlinx.serialization.Serializable

@Serializable
enum class SearchType {
    RESEARCH, ROADSHOW, COMPANY, INSTITUTION, USER
}
