/*
 * A full-screen FrameLayout that holds one child view and an optional translucent cover. It slides
 * the child in from the bottom or top edge, and slides it out again after a delay, on a touch
 * outside the child, or when dismiss() is called. show() attaches the container to a given
 * ViewGroup or to the Activity's decor view, and waits for a layout pass with a non-zero size. It
 * then starts the enter and cover animations and schedules the auto-dismiss. The flags isShowing
 * and isProcessingAnim together reject show and dismiss calls while an animation is running. The
 * end of the exit animation detaches the container.
 */
package com.callenia.android.guruuicomponent.toastview

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import com.callenia.android.baseextensions.extensions.getVisibility
import com.callenia.android.guruuicomponent.utils.DisplayUtil

/**
 * Description: 弹出容器
 */
class PopupViewContainer(context: Context, private val child: View, private val childGravity: Int = Gravity.BOTTOM) :
    FrameLayout(context) {

    /**
     * Called at the end of show(), before the enter animation has started, since that waits for
     * layout.
     */
    var onShowing: (() -> Unit)? = null
    /**
     * Called as the exit animation starts, while the container is still attached.
     */
    var onDismissing: (() -> Unit)? = null

    /*
    * 是否正在显示
    * */
    private var isShowing = false

    /*
    * 是否正在运动
    * */
    internal var isProcessingAnim = false

    /**
     * Milliseconds from the start of the enter animation until auto-dismiss; null disables the
     * timer. A timer shorter than animDuration fires while isProcessingAnim is still set, so that
     * dismiss does nothing.
     */
    var displayDuration: Long? = 3000L
    /**
     * The lazy slide animators read this on first show, but the cover animators read it at
     * construction, so a later change affects only the slides.
     */
    var animDuration: Long = 200L

    /*
    * 是否显示蒙版
    * */
    var withCover: Boolean = true
        set(value) {
            field = value
            coverView.visibility = value.getVisibility()
            // Without the cover, touches outside the child go to the default handling instead of
            // dismissing.
            cancelWhenTouchContainer = withCover
        }

    /*
    * 点击容器范围是否影响消失
    * 蒙版存在默认则点击容器范围则消失
    * */
    private var cancelWhenTouchContainer = true

    // 与屏幕边缘间的距离
    var childPaddingEdge = DisplayUtil.dip2px(10f).toInt()

    /**
     * A single instance, so removeCallbacks can cancel exactly the posted timer.
     */
    private val dismissRunnable = Runnable {
        dismissInternal()
    }
    /**
     * Lazy because it reads child.height, which is only set after layout. Example with BOTTOM, a
     * 120px child and 30px padding: translationY runs from 120 (hidden past the edge) to -30.
     */
    private val enterAnimator by lazy {
        ObjectAnimator().apply {
            propertyName = View.TRANSLATION_Y.name
            when (childGravity) {
                Gravity.BOTTOM -> {
                    setFloatValues(child.height.toFloat(), -childPaddingEdge.toFloat())
                }
                Gravity.TOP -> {
                    setFloatValues(-child.height.toFloat(), childPaddingEdge.toFloat())
                }
            }
            target = child
            interpolator = AccelerateDecelerateInterpolator()
            duration = animDuration
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // Until this runs, any dismiss call returns without effect.
                    isProcessingAnim = false
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }

            })
        }
    }
    /**
     * Reverses the enter motion, for example from -30 back to 120 for BOTTOM.
     */
    private val exitAnimator by lazy {
        ObjectAnimator().apply {
            propertyName = View.TRANSLATION_Y.name
            when (childGravity) {
                Gravity.BOTTOM -> {
                    setFloatValues(-childPaddingEdge.toFloat(), child.height.toFloat())
                }
                Gravity.TOP -> {
                    setFloatValues(childPaddingEdge.toFloat(), -child.height.toFloat())
                }
            }
            target = child
            interpolator = AccelerateDecelerateInterpolator()
            duration = animDuration
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // Posted so the removal runs after this callback returns. The flag is cleared
                    // only after removal, so show() stays blocked until the container is detached.
                    post {
                        (parent as? ViewGroup)?.removeView(this@PopupViewContainer)
                        isProcessingAnim = false
                    }
                    // Stops a pending timer from a manual dismiss, so it cannot cut a later show
                    // short.
                    removeCallbacks(dismissRunnable)

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }

            })
        }
    }

    private val coverView = View(context).apply {
        setBackgroundColor(Color.parseColor("#66000000"))
        alpha = 0f
    }
    /**
     * These are created eagerly, so they keep the initial animDuration.
     */
    private val coverAnimatorIn = ObjectAnimator.ofFloat(coverView, ALPHA, 0f, 1f).apply {
        duration = animDuration
    }
    private val coverAnimatorOut = ObjectAnimator.ofFloat(coverView, ALPHA, 1f, 0f).apply {
        duration = animDuration
    }

    init {
        // Added first so it draws beneath the child.
        addView(coverView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(child, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = childGravity or Gravity.CENTER_HORIZONTAL
        })
    }

    fun isShowing() = isShowing

    /**
     * Touches inside the child are consumed with no action, and touches outside dismiss. The
     * rectangle uses layout bounds and ignores translationY.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return super.onTouchEvent(event)
        if (cancelWhenTouchContainer) {
            if (Rect(
                    child.left,
                    child.top,
                    child.right,
                    child.bottom
                ).contains(event.x.toInt(), event.y.toInt())
            ) {

            } else {
                dismiss()
            }
            return true
        } else {
            return super.onTouchEvent(event)
        }
    }

    /*
    * displayIn 意味着添加到容器上
    * */
    fun show(displayIn: ViewGroup? = null) {
        if (isShowing) return
        if (isProcessingAnim) return
        // With no displayIn and a context that is not an Activity, show() returns without showing.
        val rootView = getRootView(context as? Activity)
        val container = displayIn ?: rootView ?: return
        isShowing = true
        isProcessingAnim = true
        // Re-adds the container after an earlier exit detached it.
        if (parent == null) {
            container.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        // Runs on the first global layout where the container has a non-zero size.
        container.afterMeasured {
            enterAnimator.start()
            if (withCover) coverAnimatorIn.start()
            handleDismiss()
        }
        // Runs at once, not when the animation starts.
        onShowing?.invoke()
    }

    /*
    * 手动消失
    * */
    fun dismiss() {
        dismissInternal()
    }

    private fun dismissInternal() {
        if (!isShowing) return
        if (isProcessingAnim) return
        isShowing = false
        isProcessingAnim = true
        if (withCover) coverAnimatorOut.start()
        exitAnimator.start()
        onDismissing?.invoke()
    }

    /*
    * 如果时间不为 null，在指定时间后消失
    * */
    internal fun handleDismiss() {
        displayDuration?.let {
            // Posted on this view, and removed again when the exit animation ends.
            postDelayed(dismissRunnable, it)
        }
    }

    private fun getRootView(activity: Activity?): ViewGroup? {
        return activity?.window?.let { it.decorView as ViewGroup }
    }

    // 在视图完成测量（宽高均大于 0）后执行一次回调
    private inline fun <T : View> T.afterMeasured(crossinline callback: T.() -> Unit) {
        // The listener stays registered across layout passes until the size is positive, then
        // removes itself, so the callback runs once.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (this@afterMeasured.measuredWidth > 0 && this@afterMeasured.measuredHeight > 0) {
                    this@afterMeasured.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    this@afterMeasured.callback()
                }
            }
        })
    }
}
