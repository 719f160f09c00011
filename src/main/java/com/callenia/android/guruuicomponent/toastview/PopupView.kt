package com.callenia.android.guruuicomponent.toastview

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.callenia.android.guruuicomponent.utils.DisplayUtil

/**
 * You could extend this class to build your own popup view.
 *
 * Please use show() and dismiss() to show and dismiss popup view. Then PopupViewContainer
 * will add and remove your custom view
 */
abstract class PopupView(val context: Context) : LifecycleOwner {

    /**
     * PopupView show or hide lifecycle
     */
    val popupLifecycle: LifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }

    /**
     * Read only once, when the container is built.
     */
    open val displayGravity = Gravity.BOTTOM

    /**
     * Default duration for PopupView displayed on screen for
     */
    open var displayDuration: Long? = 3 * 1000L
        set(value) {
            field = value
            // Accessing container here builds it, and that calls onContentView().
            container.displayDuration = value
        }

    /**
     * Default duration for PopupView displayed on or leaving from screen
     */
    open var animDuration: Long = 200L
        set(value) {
            field = value
            container.animDuration = value
        }

    /**
     * The padding edge between PopupView and screen edge
     */
    open var paddingEdge = DisplayUtil.dip2px(10F).toInt()
        set(value) {
            field = value
            container.childPaddingEdge = value
        }

    /**
     * Build PopupViewContainer here
     */
    private val container: PopupViewContainer by lazy {
        // Built lazily on first use (show, isShowing or a property setter), so the subclass
        // onContentView() runs after the subclass constructor has finished. Values are copied once
        // here; later changes arrive through the setters.
        PopupViewContainer(context, onContentView(), displayGravity).apply {
            displayDuration = this@PopupView.displayDuration
            animDuration = this@PopupView.animDuration
            childPaddingEdge = this@PopupView.paddingEdge
            withCover = this@PopupView.withCover
            // Observers are STARTED while the popup is shown and go back to CREATED when the
            // container reports dismissing. This class never sends DESTROYED.
            onDismissing = {
                popupLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
            onShowing = {
                popupLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
            }
        }
    }

    override val lifecycle: Lifecycle = popupLifecycle

    /**
     * Indicate whether to add a cover mask when PopupView is displaying
     */
    open var withCover: Boolean = false
        set(value) {
            field = value
            container.withCover = field
        }

    abstract fun onContentView(): View

    val isShowing:Boolean
    get() {
        // Reading this builds the container if it does not exist yet.
        return container.isShowing()
    }
    /**
     * Call this method to show this PopupView and its container on screen
     * @param displayIn The ViewGroup to display PopupViewContainer in, may be null
     */
    open fun show(displayIn: ViewGroup? = null) {
        // A repeated show, or a dismiss while hidden, does nothing.
        if (isShowing) return
        container.show(displayIn)
    }

    /**
     * Call this method to remove this PopupView and its container from screen
     */
    open fun dismiss() {
        if (!isShowing) return
        container.dismiss()
    }
}
