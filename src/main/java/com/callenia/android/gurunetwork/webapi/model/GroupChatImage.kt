/*
 * Pairs a caller-given image path with the fixed module value "groupChat".
 */
package com.callenia.android.gurunetwork.webapi.model

data class GroupChatImage(override val path: String) : DynamicImageUploadModel() {
    override val module: String = "groupChat"
}
