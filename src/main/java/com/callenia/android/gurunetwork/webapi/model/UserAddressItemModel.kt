/*
 * A saved address: consignee and phoneNum, then province, city and area, each as a name plus a
 * code, then the address line. Every field is nullable.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class UserAddressItemModel(
    val id: Int? = null,
    val consignee: String? = null,
    val phoneNum: String? = null,
    val province: String? = null,
    val provinceCode: String? = null,
    val city: String? = null,
    val cityCode: String? = null,
    val area: String? = null,
    val areaCode: String? = null,
    val address: String? = null,
)
