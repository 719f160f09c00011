/*
 * Shows a bottom sheet whose seek bar picks an article font size step, saves that step in shared
 * preferences and reports it as a text label. Each move saves the raw progress first and then
 * hands change the companion's fontSize, which re-reads the saved step.
 */
package com.callenia.android.guruuicomponent.article

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import com.callenia.android.baseextensions.manager.SharedPreferencesManager
import com.callenia.android.guruuicomponent.library.databinding.LayoutSetFontSizeBinding
import com.callenia.android.guruuicomponent.popup.BaseBottomSheetDialog
import com.callenia.android.guruuicomponent.utils.DisplayUtil

class SetFontSizeDialog(private val activity: Activity, change: (fontSize: String) -> Unit) : BaseBottomSheetDialog(activity) {
    /**
     * Inflated on first access in init, so dialogView returns the root that init has already wired
     * up.
     */
    private val mLayoutSetFontSizeBinding: LayoutSetFontSizeBinding by lazy {
        LayoutSetFontSizeBinding.inflate(activity.getLayoutInflater())
    }

    override fun dialogView(layoutInflater: LayoutInflater): View {
        return mLayoutSetFontSizeBinding.root
    }

    override fun onViewReady() {
        val horizontalPadding = DisplayUtil.dip2px(17)
        mLayoutSetFontSizeBinding.seekBar.setPadding(horizontalPadding, 0, horizontalPadding, 0)
    }

    init {
        mLayoutSetFontSizeBinding.handler = this@SetFontSizeDialog
        mLayoutSetFontSizeBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                saveSetting(progress)
                change.invoke(fontSize)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        mLayoutSetFontSizeBinding.cancel.setOnClickListener {
            dismiss()
        }
        // The listener is attached first, so restoring the saved step may itself fire
        // onProgressChanged, which saves the step again and reports the size to change.
        mLayoutSetFontSizeBinding.seekBar.setProgress(setting)
    }

    private fun saveSetting(process: Int) {
        SharedPreferencesManager.set(SAVE_KEY, process)
    }

    companion object {
        private const val SAVE_KEY = "font_size@SetFontSizeDialog"
        /**
         * Maps the saved step to a label: 2 gives big, a missing preference counts as step 1 and
         * gives normal, and any value outside 0 to 3 also gives normal.
         */
        val fontSize: String get() = when (setting) {
            0->"small"
            1->"normal"
           2->"big"
            3->"large"
            else ->"normal"
        }
        private val setting get() = SharedPreferencesManager.get<Int>(SAVE_KEY) ?: 1
    }
}
