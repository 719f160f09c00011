/*
 * Builds a bottom-anchored, full-width dialog from the subclass's contentView on the first show()
 * and reuses that same dialog on later calls. The height is applied only when the dialog is
 * created, so subclasses must set it before the first show().
 */
package com.callenia.luyan.company.view

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.callenia.luyan.R

abstract class BaseDialog(protected val mActivity: Activity) {

    protected lateinit var mDialog: HideSoftKeyboardDialog

    var height: Int = 300

    abstract val contentView: View

    fun show() {
        if (::mDialog.isInitialized)
            mDialog.show()
        else {
            mDialog = HideSoftKeyboardDialog(mActivity, R.style.dialog_bottom_full)
            mDialog.setContentView(contentView)
            mDialog.show()
            mDialog.window?.setGravity(Gravity.BOTTOM)
            val lp = mDialog.window?.attributes
            lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp?.height = height
            mDialog.window?.attributes = lp
        }

    }
}
