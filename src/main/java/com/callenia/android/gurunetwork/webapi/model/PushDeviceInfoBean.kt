/*
 * Describes a device for push with nine nullable fields, each of which stays null when the JSON
 * omits it; isEnabled is the only Boolean among them.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class PushDeviceInfoBean(
    val deviceId: String? = null,
    val os: String? = null,
    val regId: String? = null,
    val pushType: String? = null,
    val appVersion: String? = null,
    val systemName: String? = null,
    val systemVersion: String? = null,
    val sign: String? = null,
    val isEnabled: Boolean? = null,
)
