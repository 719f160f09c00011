/*
 * A pull-to-refresh layout built on `QMUIPullRefreshLayout` with a custom header from
 * `LayoutRefreshHeaderBinding`. `createRefreshView` inflates the header and `setupWithGlhStyle`
 * wires its phase callbacks: pull text, frame-by-frame icon while pulling, release text, and a
 * running animation while refreshing. `pullListener` forwards the layout's move and refresh events
 * to optional lambdas and can finish the refresh by itself. Header text colour follows
 * `isLightBackground`, or the dark mode check when that is null.
 */
package com.callenia.android.guruuicomponent.pulltorefresh

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.callenia.android.baseextensions.extensions.visibility
import com.callenia.android.guruuicomponent.darkmode.DarkModeUtils
import com.callenia.android.guruuicomponent.drawable.getDrawableCompat
import com.callenia.android.guruuicomponent.library.R
import com.callenia.android.guruuicomponent.library.databinding.LayoutRefreshHeaderBinding
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout

open class GlhPullToRefreshLayout : QMUIPullRefreshLayout {

    /**
     * These three lambdas are invoked only from `pullListener`.
     */
    var onRefresh: (() -> Unit)? = null
    var onMoveRefreshView: ((offset: Int) -> Unit)? = null
    var onMoveTarget: ((offset: Int) -> Unit)? = null

    /**
     * Receives each target offset through `performScaleAnimation` before `onMoveTarget` runs.
     */
    var pullingBackground: BackgroundImageView? = null

    /**
     * Whether the header sits on a light background; null follows the dark mode setting
     */
    var isLightBackground: Boolean? = null
        set(value) {
            field = value
            // The header callbacks capture the value they were set up with, so they are rebuilt
            // here to pick up the new one.
            refreshViewBinding?.setupWithGlhStyle(value)
        }

    /**
     * If [hideIcon] == true, hide refresh drawable icon, just keep text view
     */
    var hideIcon: Boolean = false
        set(value) {
            field = value
            // Affects the header only when it has already been created.
            refreshViewBinding?.icon?.visibility = value.not().visibility
        }

    /**
     * When true, each refresh is ended by `finishRefresh` 1500 ms after `onRefresh` runs.
     */
    var isAutoFinish: Boolean = false
    /**
     * Set by `createRefreshView` and null before it runs. The property setters use it to restyle
     * the existing header.
     */
    private var refreshViewBinding: LayoutRefreshHeaderBinding? = null

    override fun createRefreshView(): View {
        val binding = LayoutRefreshHeaderBinding.inflate(LayoutInflater.from(context))
        binding.setupWithGlhStyle(isLightBackground)
        this.refreshViewBinding = binding
        return binding.root
    }

    override fun setToRefreshDirectly(delay: Long) {
        super.setToRefreshDirectly(delay)
        // Puts the tip back to the pull text, in the colour chosen from the current
        // `isLightBackground`.
        refreshViewBinding?.tvTips?.setupRefreshText(isLightBackground, false)
    }

    override fun startDragging(x: Float, y: Float) {
        // Passes the `isDragging` value read before `super.startDragging` runs, controlling
        // whether the parent may intercept touches.
        parent.requestDisallowInterceptTouchEvent(isDragging)
        super.startDragging(x, y)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setDragRate(0.4F)
        // Property initializers run before this constructor body, so `pullListener` is already
        // assigned here.
        setOnPullListener(pullListener)

        // Without attributes, `isAutoFinish` and `hideIcon` keep their false defaults.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.GlhPullToRefreshLayout)
            typedArray?.let { ta ->
                this.isAutoFinish = ta.getBoolean(R.styleable.GlhPullToRefreshLayout_glh_pullToRefresh_isAutoFinish, false)
                // Assigned through the setter, so an existing header icon is updated too.
                this.hideIcon = ta.getBoolean(R.styleable.GlhPullToRefreshLayout_glh_pullToRefresh_hideIcon, false)
                // Recycled only after both flags have been read.
                ta.recycle()
            }
        }
    }

    /**
     * Delegates with a `defStyleAttr` of 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val pullListener = object : OnPullListener {
        override fun onMoveRefreshView(offset: Int) {
            onMoveRefreshView?.invoke(offset)
        }

        override fun onRefresh() {
            onRefresh?.invoke()
            if (isAutoFinish) {
                // Posted on this view, so `finishRefresh` runs on its message queue after the
                // delay.
                postDelayed({
                    finishRefresh()
                }, 1500)
            }
        }

        override fun onMoveTarget(offset: Int) {
            pullingBackground?.performScaleAnimation(offset)
            onMoveTarget?.invoke(offset)
        }
    }

    companion object {

        /**
         * `isOverPulling` picks the release text over the pull text.
         */
        private fun TextView.setupRefreshText(isLightBackground: Boolean?, isOverPulling: Boolean) {
            val pullText = context.getString(R.string.text_pull_to_refresh)
            val releaseText = context.getString(R.string.text_release_to_refresh)

            // True and false choose fixed colours. Null uses the false colour in dark mode and the
            // true colour otherwise.
            val textColor = when (isLightBackground) {
                true -> "#333333"
                false -> "#e8e8e8"
                else -> {
                    if (DarkModeUtils.isDarkMode(context)) "#e8e8e8"
                    else "#333333"
                }
            }
            setTextColor(Color.parseColor(textColor))
            text = if (isOverPulling) releaseText else pullText
        }

        /**
         * Both drawables are loaded once per call and shared by all the callbacks registered
         * below. It is called again whenever `isLightBackground` changes.
         */
        fun LayoutRefreshHeaderBinding.setupWithGlhStyle(isLightBackground: Boolean?) {
            val refreshingStr = root.context.getString(R.string.text_tip_refreshing)
            val drawablePhase1 = root.context.getDrawableCompat(R.drawable.anim_pull_to_refresh_phase1)
            val drawablePhase2 = root.context.getDrawableCompat(R.drawable.anim_pull_to_refresh_phase2)

            // At refresh start, the tip goes back to the pull text.
            root.doOnRefreshStart = {
                this.tvTips.setupRefreshText(isLightBackground, false)
            }
            root.doOnPulling = { progress ->
                if (progress > 0.5F) {
                    // The first half of the pull shows frame 0. Above that, progress maps to
                    // frames: with 11 frames, progress 0.75 gives frameProgress 0.5 and frame 5. Progress
                    // of 1 or more is clamped to the last frame.
                    val frameProgress = ((progress - 0.5F) / 0.5F)
                    // Only an `AnimationDrawable` is stepped through. Any other drawable type
                    // leaves the icon unchanged.
                    drawablePhase1?.let { drawable ->
                        if (drawable is AnimationDrawable) {
                            val index = (frameProgress * (drawable.numberOfFrames - 1).toFloat())
                                .toInt()
                                .coerceAtMost(drawable.numberOfFrames - 1)
                            this.icon.setImageDrawable(drawable.getFrame(index))
                        }
                    }
                } else {
                    drawablePhase1?.let { drawable ->
                        if (drawable is AnimationDrawable) {
                            this.icon.setImageDrawable(drawable.getFrame(0))
                        }
                    }
                }
            }
            // Once the pull passes the trigger point, the tip switches to the release text.
            root.doOnOverPullStart = {
                this.tvTips.setupRefreshText(isLightBackground, true)
            }
            // Replaces the frame icon with the second drawable and starts it if it is an
            // `AnimationDrawable`.
            root.doOnRefreshing = {
                this.icon.setImageDrawable(drawablePhase2)
                (icon.drawable as? AnimationDrawable)?.start()
                this.tvTips.text = refreshingStr
            }
            // Stops whatever animation the icon currently shows.
            root.doOnStop = {
                (icon.drawable as? AnimationDrawable)?.stop()
            }
            // A root inflated without a parent has no layout params until it is added, so this
            // waits for a posted run.
            root.post {
                // Stretch the header to the parent's full width
                val lp = root.layoutParams
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                root.layoutParams = lp
            }
        }
    }
}
