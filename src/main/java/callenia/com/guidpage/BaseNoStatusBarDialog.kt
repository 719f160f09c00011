/*
 * A dialog pinned to the top of the window at full width, with its height taken from the `height`
 * field. `show` asks the subclass for its content view, sets it, and then sizes the window before
 * calling `super.show()`.
 */
package callenia.com.guidpage

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.WindowManager

abstract class BaseNoStatusBarDialog(protected val mActivity: Activity, style: Int) : Dialog(mActivity, style) {

    /**
     * Set at construction to the sum of `Utils.getDisplayHeight`, `Utils.getStatusHeight` and
     * `dip2px(24f)`. A subclass can reassign it, and the change takes effect at the next `show`.
     */
    var height: Int = Utils.getDisplayHeight(mActivity) + Utils.getStatusHeight(mActivity) + Utils.dip2px(mActivity, 24f)

    abstract fun getContentView(): View

    @SuppressLint("InflateParams")
    override fun show() {
        // This runs on every `show`, so `getContentView` is called again each time the dialog is
        // shown.
        setContentView(getContentView())

        window?.setGravity(Gravity.TOP)
        val attributes = window?.attributes
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT

        attributes?.height = height

        this@BaseNoStatusBarDialog.window?.attributes = attributes
        super.show()
    }
}
