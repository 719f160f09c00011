/*
 * Describes one participant as a Serializable data class, so instances can pass through Java
 * serialization and compare equal by field values.
 */
package com.callenia.luyan.network.model.roadShow

import java.io.Serializable

data class ParticipantInfo(
    val name: String,
    val company: String,
    val creatTime: Long,
    val email: String,
    val id: Int,
    val nameCard: String,
    val phoneNum: String,
    val portraitUrl: String,
    val position: String,
    val status: String,
    val statusMessage: String,
    val uid: Int,
    val isRead: Boolean
) : Serializable
