/*
 * Base for fragment-hosted bottom sheets. onCreateDialog asks the subclass for its root view, lets
 * it bind in initView, installs the view in a BottomSheetDialog, and sets the behavior to expanded
 * and hideable with a transparent container and an optional callback. The dialog and root view are
 * kept in fields, so isShowing can query the dialog and onDestroy can detach the view from its
 * container.
 */
package com.callenia.android.guruuicomponent.popup

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.callenia.android.guruuicomponent.library.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    internal var dialog: Dialog? = null
    protected var rootView: View? = null
    protected var mBehavior: BottomSheetBehavior<View>? = null

    /**
     * Must be assigned before onCreateDialog runs, because it is registered only there.
     */
    open var mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the sheet style before onCreateDialog builds the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogStyle)

    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroy() {
        super.onDestroy()

        (rootView?.parent as? ViewGroup)?.removeView(rootView)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val layoutInflater = LayoutInflater.from(context)
        rootView = getDialogView(layoutInflater)
        initView(rootView)
        resetView()
        dialog?.setContentView(rootView ?: return super.onCreateDialog(savedInstanceState))

        mBehavior = BottomSheetBehavior.from(rootView?.parent as View)
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        mBehavior?.isHideable = true
        (rootView?.parent as View).setBackgroundColor(Color.TRANSPARENT)

        rootView?.post {
            // Waits for layout to get the measured height; uses 0 if rootView is gone by then.
            mBehavior?.peekHeight = rootView?.height ?: 0
        }

        mBottomSheetBehaviorCallback?.let {
            mBehavior?.addBottomSheetCallback(it)
        }

        return dialog.let { it ?: return super.onCreateDialog(savedInstanceState) as BottomSheetDialog }
    }

    fun isShowing(): Boolean {
        return dialog?.isShowing == true
    }

    fun close(isAnimation: Boolean) {
        dismiss()
    }

    abstract fun getDialogView(layoutInflater: LayoutInflater): View

    abstract fun initView(view: View?)

    fun resetView() {
    }
}
