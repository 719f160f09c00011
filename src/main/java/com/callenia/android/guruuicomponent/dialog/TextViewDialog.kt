/*
 * Specializes the base dialog to show a text message below the title, wrapped in a scroll view
 * capped at 350dp, and reports the button choice as a Boolean. The text view and its scroll
 * wrapper are built in init and kept in additionalView, which the base onCreate places into its
 * frame. It can be built from arguments or from TextViewDialogConfigs. The message and gravity
 * from the configs feed the primary constructor, while the rest goes through the base applyConfig.
 */
package com.callenia.android.guruuicomponent.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import com.callenia.android.guruuicomponent.color.getColorCompat
import com.callenia.android.guruuicomponent.library.R
import com.callenia.android.guruuicomponent.utils.DisplayUtil
import com.callenia.android.guruuicomponent.view.MaxHeightScrollView
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class TextViewDialog(
    context: FragmentActivity,
    title: String? = null,
    content: CharSequence? = null,
    contentGravity: Int? = null,
    onConfirm: ((result: Boolean) -> Unit)? = null
) : GlhBasicDialog(context = context, title = title) {

    /**
     * After dismissing, reports true for positive and false for negative; on the configs
     * constructor onConfirm is null and applyConfig replaces both listeners with the configs
     * actions.
     */
    override var onPositiveButtonClick: View.OnClickListener? = View.OnClickListener {
        dismiss()
        onConfirm?.invoke(true)
    }

    override var onNegativeButtonClick: View.OnClickListener? = View.OnClickListener {
        dismiss()
        onConfirm?.invoke(false)
    }

    /**
     * Overridden as a plain field, so assigning it in init skips the base setter and never touches
     * the binding; the base onCreate reads it through this override and adds it to the frame.
     */
    override var additionalView: View? = null

    // Null when there is no content to show
    val tvContent: TextView?

    init {
        val view = TextView(context).apply {
            textSize = 15.0f
            setTextColor(context.getColorCompat(R.color.text_primary_color))
            text = content
            id = ViewCompat.generateViewId()

            contentGravity?.let { gravity = it }
            // The top padding is 20dp only without a title, so a null or blank title gives 20dp on
            // all four sides, while any other title leaves the top at 0.
            setPadding(
                DisplayUtil.dip2px(20),
                if (title.isNullOrBlank()) DisplayUtil.dip2px(20) else 0,
                DisplayUtil.dip2px(20),
                DisplayUtil.dip2px(20)
            )
        }
        // The view is built even for empty content but dropped here, so a null or blank message
        // leaves both tvContent and additionalView null.
        tvContent = if (content.isNullOrBlank()) null else view

        additionalView = run {
            val contentView = this.tvContent ?: return@run null
            val scrollView = MaxHeightScrollView(context)
            // Text taller than 350dp scrolls, while shorter text wraps to its own height.
            scrollView.maxHeight = DisplayUtil.dip2px(350)
            scrollView.overScrollMode = View.OVER_SCROLL_NEVER
            scrollView.addView(contentView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ))
            scrollView
        }
    }

    /**
     * The title is passed here and set again by applyConfig from the same configs; no onConfirm is
     * passed.
     */
    constructor(configs: TextViewDialogConfigs) : this(
        context = configs.activity,
        title = configs.title,
        content = configs.message,
        contentGravity = configs.gravity
    ) {
        config = configs
    }

    /**
     * The message and gravity are read once at construction, so changing them after the dialog is
     * built has no effect.
     */
    class TextViewDialogConfigs(activity: FragmentActivity) : GlhBasicDialogConfigs(activity) {
        var message: String? = null
        var gravity: Int? = null
    }

    companion object {
        fun present(activity: FragmentActivity, config: TextViewDialogConfigs.() -> Unit) {
            val configs = TextViewDialogConfigs(activity).apply(config)
            val dialog = TextViewDialog(configs)
            dialog.show()
        }

        suspend fun presentAwait(activity: FragmentActivity, config: TextViewDialogConfigs.() -> Unit): Boolean {
            // Same flow as the base presentAwait, but it builds a TextViewDialog that also shows
            // the message; the caller's own positive and negative actions are overwritten.
            return suspendCancellableCoroutine { continuation ->
                val configs = TextViewDialogConfigs(activity).apply(config).apply {
                    this.positiveAction = { dialog ->
                        dialog.dismiss()
                        continuation.resume(true)
                    }
                    this.negativeAction = { dialog ->
                        dialog.dismiss()
                        continuation.resume(false)
                    }
                }
                val dialog = TextViewDialog(configs)
                dialog.setOnCancelListener { continuation.resume(false) }
                continuation.invokeOnCancellation { dialog.dismiss() }
                dialog.show()
                // Resolves false at once when show() skipped the display, as it does for a
                // finishing host.
                if (!dialog.isShowing) continuation.resume(false)
            }
        }
    }
}
