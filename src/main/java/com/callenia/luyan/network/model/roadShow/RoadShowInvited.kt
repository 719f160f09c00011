/*
 * Describes an invited contact whose id is a Long while atTime and sid are Ints.
 */
package com.callenia.luyan.network.model.roadShow

class RoadShowInvited(
    val atTime: Int,
    val id: Long,
    val company: String,
    val name: String,
    val phoneNum: String,
    val position: String,
    val sid: Int
)
