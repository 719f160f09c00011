/*
 * Handles the delete confirmation dialog for the edit-card screen: confirming hides the given
 * layout, calls the activity's refreshAdd, and clears the text field, while cancelling only writes
 * a debug log.
 */
package com.callenia.luyan.contacts

import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import com.callenia.luyan.dialog.CustomDialog

class DeleteDialogCallBack(private val layout: LinearLayout?, private val activity: EditCardActivity, private val editText: EditText?): CustomDialog.CustomDialogCallBack {
    override fun clickCancelButton() {
        Log.d("deleteDialog", "clickOkButton")
    }

    override fun clickCheckBox(isChecked: Boolean) {

    }

    override fun clickOkButton(text: String) {
        // The activity refresh happens only when a layout was supplied; the text field is cleared
        // either way.
        layout?.let {
            it.visibility = View.GONE
            activity.refreshAdd()
        }
        editText?.setText("")
    }

}
