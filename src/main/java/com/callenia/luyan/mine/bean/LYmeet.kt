/*
 * Holds one record's fields in a mutable data class that implements Serializable, so instances can
 * be written with Java object serialization.
 */
package com.callenia.luyan.mine.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * Only docUrl, docName, inviteCode, videoUrl and audioUrl accept null; contactList is a
 * java.util.ArrayList, which is itself Serializable.
 */
data class LYmeet(
        var rid: Int,
        var cid: Int,
        var title: String,
        var intro: String,
        var coverUrl : String,
        var type : String,
        var mainInterpreterTitle: String,
        var mainInterpreterIntro: String,
        var docUrl: String?,
        var docName: String?,
        var agenda: String,
        var inviteCode: String?,
        var videoUrl: String?,
        var audioUrl: String?,
        var status: String,
        var statusMessage: String,
        var address: String,
        var openTime: Long,
        var closeTime: Long,
        var isPublic: Int,
        var contactList: ArrayList<String>,
        var isOpenApply: Boolean
) : Serializable
