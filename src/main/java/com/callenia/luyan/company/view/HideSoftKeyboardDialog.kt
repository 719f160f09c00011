/*
 * A Dialog that hides the soft keyboard of its focused view's window on each touch it handles,
 * then falls back to the normal Dialog handling. BaseDialog uses it as its backing dialog.
 */
package com.callenia.luyan.company.view

import android.app.Dialog
import android.content.Context
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager

class HideSoftKeyboardDialog @JvmOverloads constructor(context: Context, theme: Int) :
    Dialog(context, theme) {

    // Hides the soft keyboard when the dialog receives a touch outside its focused view
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val inputMethodManager = context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (currentFocus != null) {
            // hideSoftInputFromWindow needs the token of an attached window; HIDE_NOT_ALWAYS
            // leaves a keyboard that the user forced open.
            if (currentFocus?.windowToken != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
        return super.onTouchEvent(event)
    }
}
