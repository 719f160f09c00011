/*
 * Builds a two-button dialog on a lazily inflated frame layout and shows it only while its host
 * activity is still usable. Content can come from direct properties (title, button texts, click
 * listeners, additionalView, singleButton) or from a GlhBasicDialogConfigs object. onCreate
 * applies that object last, so its values win over the direct ones. The companion builds a configs
 * object from a receiver lambda, and presentAwait suspends until a button press, a cancel or
 * coroutine cancellation settles the result as true or false.
 */
package com.callenia.android.guruuicomponent.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.callenia.android.baseextensions.convenience.safeCast
import com.callenia.android.baseextensions.extensions.visibility
import com.callenia.android.guruuicomponent.color.getColorCompat
import com.callenia.android.guruuicomponent.imageload.loadImageUrl
import com.callenia.android.guruuicomponent.library.R
import com.callenia.android.guruuicomponent.library.databinding.LayoutFrameDialogBinding
import com.callenia.android.guruuicomponent.utils.activity
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

open class GlhBasicDialog(
    context: FragmentActivity,
    val title: String? = null,
    onConfirm: (() -> Unit)? = null
) : Dialog(context, R.style.GlhBasicDialog) {
    /**
     * Inflated on first access, so the property setters below may create the view tree before
     * onCreate, which then sets that same root as the content view.
     */
    val binding by lazy { LayoutFrameDialogBinding.inflate(LayoutInflater.from(context)) }

    /**
     * Dismisses before calling onConfirm; when config is set, applyConfig swaps this listener for
     * the configs action.
     */
    open var onPositiveButtonClick: View.OnClickListener? = View.OnClickListener {
        dismiss()
        onConfirm?.invoke()
    }

    open var onNegativeButtonClick: View.OnClickListener? = View.OnClickListener {
        dismiss()
    }

    /**
     * A non-null value is written to the button at once, and onCreate writes it again, so a value
     * set before or after creation is shown; null leaves the layout's own text.
     */
    var negativeButtonText: String? = null
        set(value) {
            field = value
            if (value != null) {
                binding.tvActionNegative.setText(value)
            }
        }
    var positiveButtonText: String? = null
        set(value) {
            field = value
            if (value != null) {
                binding.tvActionPositive.setText(value)
            }
        }
    private var titleText: String? = null
    /**
     * A null or blank title is written as empty text and the view is set to GONE, so " " hides the
     * title row entirely.
     */
    private fun setTitleText(title: String?) {
        this.titleText = title
        binding.tvTitle.setText(this.titleText ?: "")
        binding.tvTitle.setVisibility(if (this.titleText.isNullOrBlank()) View.GONE else View.VISIBLE)
    }

    /**
     * Set only by the configs constructors, here and in subclasses; onCreate hands it to
     * applyConfig as its last step.
     */
    internal var config: GlhBasicDialogConfigs? = null

    constructor(context: FragmentActivity, title: String?) : this(context, title, null)

    /**
     * Passes no title or onConfirm; the title and both button actions come from configs through
     * applyConfig instead.
     */
    constructor(configs: GlhBasicDialogConfigs) : this(context = configs.activity) {
        config = configs
    }

    /**
     * Each assignment clears the frame and re-adds the view, so only the latest value stays in it.
     */
    open var additionalView: View? = null
        set(value) {
            field = value
            setAdditionalContent()
        }

    open var singleButton = false
        set(value) {
            field = value
            binding.tvActionNegative.setVisibility((!singleButton).visibility)
        }

    /**
     * Order matters: direct properties are applied first and applyConfig runs last, so a configs
     * object overrides the title, button texts, listeners and negative-button visibility set here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(this.binding.root)
        setAdditionalContent()
        setTitleText(this.title)
        negativeButtonText?.let {
            binding.tvActionNegative.setText(it)
        }
        positiveButtonText?.let {
            binding.tvActionPositive.setText(it)
        }
        binding.tvActionNegative.setOnClickListener(onNegativeButtonClick)
        binding.tvActionPositive.setOnClickListener(onPositiveButtonClick)
        binding.tvActionNegative.setVisibility((!singleButton).visibility)
        applyConfig(config)
    }

    open fun applyConfig(configs: GlhBasicDialogConfigs?) {
        // Without configs this is a no-op and the direct-property setup from onCreate stays in
        // place.
        configs ?: return
        setTitleText(configs.title)
        val dialog = this
        binding.apply {
            tvActionNegative.apply {
                configs.negativeActionName?.let {
                    text = it
                }
                setTextColor(configs.negativeButtonColor)
                // Actions receive the dialog itself and must dismiss it themselves; the default
                // configs actions do only that.
                setOnClickListener { configs.negativeAction.invoke(dialog) }
            }
            tvActionPositive.apply {
                configs.positiveActionName?.let {
                    text = it
                }
                setTextColor(configs.positiveButtonColor)
                setOnClickListener { configs.positiveAction.invoke(dialog) }
            }
            // Unlike the singleButton setter, the configs path also hides the divider between the
            // buttons.
            tvActionNegative.setVisibility((!configs.singleButton).visibility)
            buttonDividerLine.setVisibility((!configs.singleButton).visibility)

            configs.coverImageRes?.let {
                ivImage.setImageResource(it)
                ivImage.setVisibility(true.visibility)
            }
            // Runs after the resource branch, so when both are set the URL load is applied last.
            configs.coverImageUrl?.let {
                ivImage.loadImageUrl(it)
                ivImage.setVisibility(true.visibility)
            }
            configs.additionalView?.let {
                // Appended after any additionalView already placed by setAdditionalContent,
                // without clearing the frame first.
                flViewFrame.addView(it)
            }
        }
        // Null leaves the Dialog's default cancelable state untouched.
        configs.cancelable?.let { cancelable ->
            setCancelable(cancelable)
        }
    }

    override fun setTitle(title: CharSequence?) {
        setTitleText(title?.toString())
    }

    internal open fun setAdditionalContent() {
        binding.flViewFrame.removeAllViews()
        val view = additionalView ?: return
        binding.flViewFrame.addView(view)
    }

    override fun show() {
        // Only show while the hosting FragmentActivity is still usable
        activity(context)?.safeCast(FragmentActivity::class)?.let {
            // When activity(context) yields no FragmentActivity, the let body never runs and the
            // dialog is not shown.
            if (it.isFinishing) return
            // DESTROYED is the only state below INITIALIZED, so this skips a destroyed host.
            if (!it.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                return
            }
            super.show()
        }
    }


    open class GlhBasicDialogConfigs(val activity: FragmentActivity) {
        var title: String? = null
        var negativeActionName: String? = null
        var positiveActionName: String? = null
        var singleButton: Boolean = false
        var coverImageUrl: String? = null
        var coverImageRes: Int? = null
        var cancelable: Boolean? = null
        var additionalView: View? = null

        var negativeAction: (dialog: GlhBasicDialog) -> Unit = {
            it.dismiss()
        }
        var positiveAction: (dialog: GlhBasicDialog) -> Unit = {
            it.dismiss()
        }
        var negativeButtonColor = activity.getColorCompat(R.color.text_title_color)
        var positiveButtonColor = activity.getColorCompat(R.color.theme_primary_color)
    }

    companion object {
        /**
         * Fire-and-forget: the receiver lambda fills a fresh configs object, whose actions decide
         * what each button does.
         */
        fun present(activity: FragmentActivity, config: GlhBasicDialogConfigs.() -> Unit) {
            val configs = GlhBasicDialogConfigs(activity).apply(config)
            val dialog = GlhBasicDialog(configs)
            dialog.show()
        }

        suspend fun presentAwait(
            activity: FragmentActivity,
            config: GlhBasicDialogConfigs.() -> Unit
        ): Boolean {
            // Resolves true from the positive button and false from the negative button, a cancel,
            // or a show that declines to display; cancelling the coroutine dismisses the dialog.
            return suspendCancellableCoroutine { continuation ->
                GlhBasicDialogConfigs(activity).apply(config).apply {
                    // These assignments run after apply(config), so they overwrite any actions the
                    // caller's lambda set.
                    this.positiveAction = { dialog ->
                        dialog.dismiss()
                        continuation.resume(true)
                    }
                    this.negativeAction = { dialog ->
                        dialog.dismiss()
                        continuation.resume(false)
                    }
                }.let {
                    val dialog = GlhBasicDialog(it)
                    // Fires on back press or an outside touch when the dialog is cancelable; the
                    // plain dismiss() in the actions does not trigger it.
                    dialog.setOnCancelListener { continuation.resume(false) }
                    continuation.invokeOnCancellation { dialog.dismiss() }
                    dialog.show()
                    // show() returns silently for a finishing or destroyed host, and without this
                    // check the caller would stay suspended.
                    if (!dialog.isShowing) continuation.resume(false)
                }
            }
        }
    }
}
