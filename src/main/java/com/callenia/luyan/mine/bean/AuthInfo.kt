/*
 * Holds one authentication record as mutable properties; the data class supplies equals, copy and
 * toString.
 */
package com.callenia.luyan.mine.bean

data class AuthInfo(
        var id: Int,
        var uid: Int,
        var userName: String,
        var nameCard: String,
        var position: String,
        var status: String,
        var reason: String,
        var companyName: String
)
