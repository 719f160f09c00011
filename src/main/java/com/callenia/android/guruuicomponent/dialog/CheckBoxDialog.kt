/*
 * Adds a single checkbox row to GlhBasicDialog. The isChecked and isEnabled fields are the source
 * of truth, and setupCheckState copies them onto the CheckBox view and reports isChecked to
 * onChecked. Taps land on a separate click_delegate view: if enabled they flip isChecked,
 * otherwise they show disableHint. The positive button dismisses the dialog and then reports
 * (isEnabled, isChecked) to onConfirm.
 */
package com.callenia.android.guruuicomponent.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.callenia.android.guruuicomponent.library.R
import com.callenia.android.guruuicomponent.utils.DisplayUtil
import com.callenia.android.guruuicomponent.utils.ToastUtils

class CheckBoxDialog(
    context: FragmentActivity,
    title: String? = null,
    checkHint: String? = null,
    onConfirm: ((enable: Boolean, isChecked: Boolean) -> Unit)? = null
) :
    GlhBasicDialog(context, title) {
    /**
     * Stays null until init inflates the layout, so every use goes through ?. and is a no-op
     * before then.
     */
    private var checkBox: CheckBox? = null

    /**
     * 置空禁用则需要显示的tips
     */
    var disableHint: String? = null

    override var onPositiveButtonClick: View.OnClickListener? = null

    override var additionalView: View? = null

    /**
     * Every assignment, even of the same value, reruns setupCheckState and so fires onChecked
     * again.
     */
    var isChecked = false
        set(value) {
            field = value
            setupCheckState()
        }

    var onChecked: ((isChecked: Boolean) -> Unit)? = null

    var isEnabled = true
        set(value) {
            field = value
            setupCheckState()
        }

    var checkBoxHintText: String? = null
        set(value) {
            field = value
            // A null hint clears the label to an empty string.
            checkBox?.text = value ?: ""
        }

    init {
        // checkBox is still null at this point, so the setter only stores the text; the text is
        // applied to the view once it is found below.
        checkBoxHintText = checkHint
        // The dialog is dismissed first, then the callback gets the enable and check values
        // current at tap time.
        onPositiveButtonClick = View.OnClickListener {
            dismiss()
            onConfirm?.invoke(isEnabled, isChecked)
        }

        val contentView =
            this.layoutInflater.inflate(R.layout.dialog_checkbox, null)
        checkBox = contentView.findViewById(R.id.checkbox)
        checkBox?.text = checkBoxHintText
        contentView.findViewById<View>(R.id.click_delegate).setOnClickListener {
            if (isEnabled) {
                isChecked = !isChecked
            } else {
                // If disableHint is null, a tap on a disabled row does nothing visible.
                disableHint?.let { ToastUtils.showTips(it) }
            }
        }
        additionalView = contentView
    }

    override fun setAdditionalContent() {
        binding.flViewFrame.run {
            // Clearing first detaches additionalView from any earlier call, because addView throws
            // if the child already has a parent.
            removeAllViews()
            // The row uses a fixed 40dp height with wrapped width, centered in the frame.
            addView(
                additionalView,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    DisplayUtil.dip2px(40)
                ).also {
                    it.gravity = Gravity.CENTER
                })
        }
        // Syncs the newly attached checkbox with the current state; this also invokes onChecked.
        setupCheckState()
    }

    private fun setupCheckState() {
        checkBox?.isChecked = isChecked
        checkBox?.isEnabled = isEnabled
        onChecked?.invoke(isChecked)
    }
}
