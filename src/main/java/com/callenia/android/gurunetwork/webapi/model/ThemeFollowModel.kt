/*
 * Serializable holder for a theme's follow state; every field is nullable and starts as null.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
class ThemeFollowModel {
    /**
     * 头像示例
     */
    var pictureUrls:ArrayList<String>? = null
    var followCountStr: String? = null
    var isLogin:Boolean? = null
    var followCount: Int? = null
}
