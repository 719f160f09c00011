/*
 * Shows a full-screen guide overlay that reveals one of three panels, chosen by the style passed
 * in, and reports taps on its root to a close listener. onCreate sets the layout, makes one panel
 * visible based on dialogStyle, and passes the dialog plus all three panels to the listener so the
 * caller decides what happens next. setOnCloseListener must be called before the root is tapped.
 */
package com.callenia.luyan.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.callenia.luyan.R

/**
 * 用户引导view
 */
class GuideDialog(context: Context, private val dialogStyle: Int) :
    Dialog(context, R.style.Dialog_Fullscreen) {


    /**
     * Because this is lateinit, tapping the overlay before setOnCloseListener has been called
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mCloseListener: OnCloseListener

    fun setOnCloseListener(closeListener: OnCloseListener) {
        this.mCloseListener = closeListener
    }

    interface OnCloseListener {
        fun onClick(dialog: Dialog, scrnView: View, labelView: View, checkView: View)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_guide_scan)
        val rlScran: RelativeLayout = findViewById(R.id.rl_guide_scran)
        val rlLabel: RelativeLayout = findViewById(R.id.rl_guide_label)
        val rlRoot: RelativeLayout = findViewById(R.id.rl_root)
        val rlCheck: RelativeLayout = findViewById(R.id.rl_guide_check)
        rlRoot.setOnClickListener {
            mCloseListener.onClick(this, rlScran, rlLabel, rlCheck)
        }
        // Only GUIDE_SCRAN and GUIDE_LABEL are matched explicitly. Any other value, such as
        // GUIDE_CHECK or 5, shows the check panel.
        if (dialogStyle == GUIDE_SCRAN) {
            rlScran.visibility = View.VISIBLE
            rlLabel.visibility = View.GONE
            rlCheck.visibility = View.GONE
        } else if (dialogStyle == GUIDE_LABEL) {
            rlCheck.visibility = View.GONE
            rlScran.visibility = View.GONE
            rlLabel.visibility = View.VISIBLE
        } else {
            rlCheck.visibility = View.VISIBLE
            rlScran.visibility = View.GONE
            rlLabel.visibility = View.GONE
        }
    }

    /**
     * Values for dialogStyle. GUIDE_CHECK is never compared against; it is reached through the
     * else branch.
     */
    companion object {
        val GUIDE_SCRAN = 0
        val GUIDE_LABEL = 1
        val GUIDE_CHECK = 2
    }
}
