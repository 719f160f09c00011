/*
 * Holds one event's details as a single immutable value: its texts, media and document links, open
 * and close times, sign-up counts and live state. It has no logic, and nothing here checks that
 * the counts agree with each other.
 */
package com.callenia.luyan.network.model.roadShow

import com.callenia.android.gurunetwork.roadshowapi.model.LiveState

/**
 * As a data class, equals, hashCode and copy cover every listed property, and none of them may be
 * null.
 */
data class SignManagmentInfo (
    val address: String,
    val agenda: String,
    val closeTime: Long,
    val contactList: List<String>,
    val coverUrl: String,
    val docName: String,
    val intro: String,
    val isHui: Int,
    val isOpenApply: Boolean,
    val isPublic: Int,
    val isOpen: Boolean,
    val isClose: Boolean,
    val liveState: LiveState,
    val mainInterpreterIntro: String,  // 主讲人简介
    val mainInterpreterTitle: String,   // 主讲人名称
    val openTime: Long,
    val passCount: Int,
    val refuseCount: Int,
    val remindType: String,
    val sid: Int,
    val status: String,
    val statusMessage: String,
    val title: String,
    val totalCount: Int,
    val unCheckCount: Int,
    val videoUrl: String,
    val type: String,
    val cid: Int,
    val docUrl: String,
    val audioUrl: String,
    val inviteCode: String
)
