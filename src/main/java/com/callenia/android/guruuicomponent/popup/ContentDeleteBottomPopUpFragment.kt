/*
 * A bottom sheet offering copy, delete and cancel. initView binds the inflated layout and gives it
 * this fragment as handler, and each action runs its listener, if one is set, then closes the
 * sheet.
 */
package com.callenia.android.guruuicomponent.popup

import android.view.LayoutInflater
import android.view.View
import com.callenia.android.guruuicomponent.library.R
import com.callenia.android.guruuicomponent.library.databinding.DialogContentBottomPopUpBinding

class ContentDeleteBottomPopUpFragment : BaseBottomSheetFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): ContentDeleteBottomPopUpFragment {
            return ContentDeleteBottomPopUpFragment()
        }
    }

    /**
     * Set by the caller before the user taps; if it is null, the action just closes the sheet.
     */
    var mOnCopyClickListener: (() -> Unit)? = null
    var mOnDeleteClickListener: (() -> Unit)? = null

    override fun getDialogView(layoutInflater: LayoutInflater): View {
        return layoutInflater.inflate(R.layout.dialog_content_bottom_pop_up, null)
    }

    override fun initView(view: View?) {
        val binding = DialogContentBottomPopUpBinding.bind(view ?: return)
        binding.setHandler(this)
    }

    fun onCancel() {
        close(true)
    }

    fun onCopy() {
        mOnCopyClickListener?.invoke()
        close(true)
    }

    fun onDelete() {
        mOnDeleteClickListener?.invoke()
        close(true)
    }
}
