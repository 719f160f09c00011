/*
 * Closes a guide dialog in two steps: while the check view shows, a close hides the screen and
 * check views and reveals the label view; a later close with the label showing dismisses the
 * dialog.
 */
package com.callenia.luyan.contacts

import android.app.Dialog
import android.view.View

import com.callenia.luyan.view.GuideDialog

class AddGuideCloseListener : GuideDialog.OnCloseListener {
    override fun onClick(
        dialog: Dialog,
        scrnView: View,
        labelView: View,
        checkView: View
    ) {
        if (checkView.visibility == View.VISIBLE) {
            scrnView.visibility = View.GONE
            checkView.visibility = View.GONE
            labelView.visibility = View.VISIBLE
        } else {
            if (labelView.visibility == View.VISIBLE) {
                dialog.dismiss()
            }
        }
    }
}
