package com.callenia.android.guruuicomponent.textview

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText

/**
 * Execute procedure on the Enter key when the IME action is one of the handled actions
 *
 * @example fun foo(editText: EditText) {
 *              editText.doOnActionDone { textView, actionId ->
 *                  // handle IME action done
 *              }
 *          }
 */
fun EditText.doOnActionDone(callback: (EditText, Int) -> Unit) {
    this.setOnEditorActionListener { _, actionId, event ->
        val imeDoneAction =
            listOf(EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_SEND, EditorInfo.IME_ACTION_GO,
                EditorInfo.IME_ACTION_NEXT,
                EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_UNSPECIFIED)

        var handled = false
        // An Enter key event or a soft-keyboard action (null event) with a listed action runs the callback,
        // once per key press; otherwise returning false leaves the action to default handling.
        if ((event == null || event.keyCode == KeyEvent.KEYCODE_ENTER) && imeDoneAction.contains(actionId)) {
            if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                callback.invoke(this, actionId)
            }
            handled = true
        }
        handled
    }
}
