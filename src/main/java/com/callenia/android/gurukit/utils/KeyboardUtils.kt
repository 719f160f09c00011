/*
 * Detects and reacts to the soft keyboard by comparing a window view's bottom edge with the
 * window's visible display frame on global layout passes. KeyboardUtils reads the status bar and
 * navigation bar heights once. It also holds one shared baseline delta that
 * getDecorViewInvisibleHeight both updates and reads, so readings taken from different windows
 * affect each other. The layout listeners it installs report only changes against the last value
 * they saw, and no reference to them is kept for removal. Extension functions below show, toggle
 * and hide the keyboard through InputMethodManager, and fixSoftInputLeaks clears
 * InputMethodManager fields that still point into a given window.
 */
package com.callenia.android.gurukit.utils

import com.callenia.android.baseextensions.tools.ContextProvider
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import com.callenia.android.baseextensions.convenience.CatchAllLogMode
import com.callenia.android.guruuicomponent.utils.DisplayUtil

object KeyboardUtils {
    /**
     * Both heights are read once, when the object is first used, so later changes in bar size are
     * not picked up.
     */
    private val statusBarHeight = DisplayUtil.getStatusBarHeight()
    private val navBarHeight = DisplayUtil.getNavigationBarHeight()
    /**
     * Holds the last delta small enough to count as no keyboard; larger readings have this value
     * subtracted.
     */
    private var sDecorViewDelta = 0

    /**
     * 软键盘是否可见
     *
     * @param activity 目标activity
     * @return `true`: 是<br></br>`false`: 否
     */
    fun isSoftInputVisible(activity: Activity): Boolean {
        return getDecorViewInvisibleHeight(activity.window) > 0
    }

    private fun getDecorViewInvisibleHeight(window: Window): Int {
        val decorView = window.decorView
        val outRect = Rect()
        decorView.getWindowVisibleDisplayFrame(outRect)
        // Example: with a 126 px nav bar, a delta of 126 is stored as the baseline and 0 is
        // returned. If the visible bottom then drops so that the delta becomes 1040, the method
        // returns 914.
        val delta = Math.abs(decorView.bottom - outRect.bottom)
        if (delta <= navBarHeight) {
            sDecorViewDelta = delta
            return 0
        }
        return delta - sDecorViewDelta
    }

    /**
     * 监听软键盘的状态
     *
     * @param activity 目标activity
     * @param listener 状态监听器
     */
    fun registerSoftInputChangedListener(
        activity: Activity,
        listener: (Int) -> Unit
    ) {
        registerSoftInputChangedListener(activity.window, listener)
    }

    fun registerSoftInputChangedListener(
        window: Window,
        listener: (Int) -> Unit
    ) {
        val flags = window.attributes.flags
        // The flag is cleared before the baseline is measured, and it stays off on this window
        // afterwards.
        if (flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        val contentView =
            window.findViewById<FrameLayout>(android.R.id.content)
        // A one-element array lets the lambda overwrite the previous height. It is seeded at
        // registration, so no callback fires until the height first changes.
        val decorViewInvisibleHeightPre = intArrayOf(
            getDecorViewInvisibleHeight(
                window
            )
        )
        val onGlobalLayoutListener = OnGlobalLayoutListener {
            val height = getDecorViewInvisibleHeight(window)
            if (decorViewInvisibleHeightPre[0] != height) {
                // The listener receives the new invisible height, which is 0 once the keyboard
                // reading falls back to the baseline.
                listener(height)
                decorViewInvisibleHeightPre[0] = height
            }
        }
        contentView.viewTreeObserver.addOnGlobalLayoutListener(
            onGlobalLayoutListener
        )
    }

    /**
     * 软键盘高度变化时，调整内容视图的底部内边距
     *
     * @param window 目标window
     */
    fun fixAndroidBug5497(window: Window) {
        val contentView =
            window.findViewById<FrameLayout>(android.R.id.content)
        // setContentView must already have run, because the content frame's first child is the
        // view whose padding gets adjusted.
        val contentViewChild = contentView.getChildAt(0)
        // The original bottom padding is captured once and each adjustment is added to it, so
        // repeated keyboard changes never accumulate padding.
        val paddingBottom = contentViewChild.paddingBottom
        val contentInvisibleHeightPre5497 = intArrayOf(
            getContentViewInvisibleHeight(window)
        )
        contentView.viewTreeObserver.addOnGlobalLayoutListener(
            OnGlobalLayoutListener {
                // Change detection uses the content view's reading, while the padding added uses
                // the decor view's reading, which depends on the shared baseline.
                val height = getContentViewInvisibleHeight(window)
                if (contentInvisibleHeightPre5497[0] != height) {
                    contentViewChild.setPadding(
                        contentViewChild.paddingLeft, contentViewChild.paddingTop,
                        contentViewChild.paddingRight,
                        paddingBottom + getDecorViewInvisibleHeight(window)
                    )
                    contentInvisibleHeightPre5497[0] = height
                }
            }
        )
    }

    private fun getContentViewInvisibleHeight(window: Window): Int {
        val contentView = window.findViewById<View>(android.R.id.content) ?: return 0
        val outRect = Rect()
        contentView.getWindowVisibleDisplayFrame(outRect)
        val delta = Math.abs(contentView.bottom - outRect.bottom)
        // Example: with a 63 px status bar and a 126 px nav bar, a delta of 150 counts as 0, while
        // a delta of 900 is returned whole.
        return if (delta > statusBarHeight + navBarHeight) {
            delta
        } else 0
    }

    /**
     * 修复软键盘内存泄漏
     *
     * @param window 目标window
     */
    fun fixSoftInputLeaks(window: Window) {
        // Uses the app-wide context from ContextProvider; if there is no context or no
        // InputMethodManager, the method returns without doing anything.
        val context = ContextProvider.context
        val imm =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        val mode = CatchAllLogMode.FULL
        try {
            val leakViews =
                arrayOf("mLastSrvView", "mCurRootView", "mServedView", "mNextServedView")
            for (leakView in leakViews) {
                // A missing field is skipped and the remaining fields are still checked.
                val leakViewField = try {
                    InputMethodManager::class.java.getDeclaredField(leakView)
                } catch (e: NoSuchFieldException) {
                    continue
                }
                // Access to the field is enabled before it is read or written.
                if (!leakViewField.isAccessible) {
                    leakViewField.isAccessible = true
                }
                // Fields holding null or a non-View value are skipped.
                val viewObj = leakViewField[imm] as? View? ?: continue
                // Only views belonging to this window's view tree are cleared; references into
                // other windows are left in place.
                if (viewObj.rootView === window.decorView.rootView) { // 被InputMethodManager持有引用的context是想要目标销毁的
                    leakViewField[imm] = null // 置空，破坏掉path to gc节点
                }
            }
        } catch (e: Throwable) {
            when (mode) {
                CatchAllLogMode.FULL -> Log.w("CatchAll", e)
                CatchAllLogMode.SIMPLE -> {
                    val message = e.message?.takeIf { it.isNotBlank() } ?: "unknown error"
                    Log.w("CatchAll", "${e.javaClass.simpleName}: $message")
                }
                CatchAllLogMode.NONE -> Unit
            }
        }
    }
}

/**
 * Flips the keyboard state with SHOW_FORCED and no hide flags.
 */
fun Context.toggleSoftInput() {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.run {
        toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }
}

fun Context.showSoftInput() {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.run {
        // Toggles only when there is no focused view or the show request is refused.
        val focused = (this@showSoftInput as? Activity)?.currentFocus
        if (focused == null || !showSoftInput(focused, InputMethodManager.SHOW_FORCED)) {
            toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }
}

fun View.showSoftInput(flags: Int = InputMethodManager.SHOW_FORCED) {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.run {
        // The view is made focusable and focused before showSoftInput targets it.
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()
        // Toggles only when the show request is refused; after a shown keyboard a toggle hides it.
        if (!showSoftInput(this@showSoftInput, flags)) {
            toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }
}

/**
 * When nothing has focus, a new View created on this activity is used instead.
 */
fun Activity.hideSoftInput() = (currentFocus ?: View(this)).hideSoftInput()

fun View.hideSoftInput() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.run {
        // Hides the keyboard using this view's window token, with no hide flags.
        hideSoftInputFromWindow(windowToken, 0)
    }
}

/**
 * Fix the memory leak of the soft keyboard
 */
fun Activity.fixSoftInputLeaks() = KeyboardUtils.fixSoftInputLeaks(window)
