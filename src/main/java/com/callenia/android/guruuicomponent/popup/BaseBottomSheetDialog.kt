/*
 * In onCreate, inflates the subclass view, installs it, then drives the sheet's
 * BottomSheetBehavior: expanded, hideable, with a full-size window and a transparent sheet
 * container, before handing control to onViewReady.
 */
package com.callenia.android.guruuicomponent.popup

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callenia.android.guruuicomponent.library.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom sheet dialog that shows the view from [dialogView] fully expanded;
 * subclasses wire up their actions in [onViewReady].
 */
abstract class BaseBottomSheetDialog(context: Context) : BottomSheetDialog(context, R.style.BottomSheetDialogStyle) {

    internal var dialog: Dialog? = null
    private var mBehavior: BottomSheetBehavior<View>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater = LayoutInflater.from(context)
        val view = dialogView(layoutInflater)
        setContentView(view)
        // The behavior belongs to the container that setContentView wraps around the view, so it
        // is looked up from the parent; this must follow setContentView, since before that the
        // view has no parent.
        mBehavior = BottomSheetBehavior.from(view.parent as View)

        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        mBehavior?.isHideable = true

        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        (view.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
        // Peek height is set once layout has measured the view, so a collapse settles at the full
        // content height.
        view.post { mBehavior?.peekHeight = view.height }

        onViewReady()
    }

    abstract fun dialogView(layoutInflater: LayoutInflater): View

    abstract fun onViewReady()
}
