/*
 * Lists the media actions that MediaChoosePolicy maps to a backend and a permission need.
 */
package com.callenia.android.gurukit.utils.choosepic

enum class MediaChooseOperation {
    PICK_IMAGE,
    PICK_AVATAR,
    TAKE_IMAGE,
    PICK_SHORT_VIDEO,
}
