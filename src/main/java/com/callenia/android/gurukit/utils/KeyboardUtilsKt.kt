@file:JvmName("KeyboardUtilsKt")

package com.callenia.android.gurukit.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun Context.toggleSoftInput() {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.run {
        // Toggle: shows the keyboard if hidden, hides it if shown.
        toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }
}

fun Context.showSoftInput() {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.run {
        // Toggles only when there is no focused view or the show request is refused.
        val focused = (this@showSoftInput as? Activity)?.currentFocus
        if (focused == null || !showSoftInput(focused, InputMethodManager.SHOW_FORCED)) {
            toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }
}

fun View.showSoftInput(flags: Int = InputMethodManager.SHOW_FORCED) {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.run {
        // The view must be focusable first or requestFocus fails.
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()
        // Toggles only when the show request is refused; after a shown keyboard a toggle hides it.
        if (!showSoftInput(this@showSoftInput, flags)) {
            toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }
}

/**
 * With nothing focused, a new unattached View is used so the hide call is still made.
 */
fun Activity.hideSoftInput() = (currentFocus ?: View(this)).hideSoftInput()

fun View.hideSoftInput() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.run {
        hideSoftInputFromWindow(windowToken, 0)
    }
}

/**
 * Fix the memory leak of the soft keyboard
 */
fun Activity.fixSoftInputLeaks() = KeyboardUtils.fixSoftInputLeaks(window)
