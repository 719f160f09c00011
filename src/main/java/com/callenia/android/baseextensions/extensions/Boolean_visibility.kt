package com.callenia.android.baseextensions.extensions

import android.view.View

/**
 * true gives [View.VISIBLE], false gives [View.GONE], so a hidden view takes no room.
 */
val Boolean.visibility: Int
    @JvmName("visibilityOf") get() = if (this) View.VISIBLE else View.GONE

fun Boolean.getVisibility(): Int = visibility

@JvmName("visibilityFor")
fun getVisibility(visible: Boolean): Int = visible.visibility
