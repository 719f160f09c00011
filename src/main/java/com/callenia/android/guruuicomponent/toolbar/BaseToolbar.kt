/*
 * Builds the toolbar's content row from the slot widgets a subclass supplies and attaches it once
 * construction is over. getCustomToolbar fills a horizontal LinearLayout with the left buttons, a
 * stretching center area and the right buttons, wraps it in a FrameLayout, and lays the optional
 * center title over the whole row. Margins come from edgePadding and buttonMargin, and
 * addToContainer writes them into each widget's own layout params.
 */
package com.callenia.android.guruuicomponent.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.callenia.android.guruuicomponent.toolbar.widgets.ToolbarWidget
import com.callenia.android.guruuicomponent.utils.DisplayUtil

abstract class BaseToolbar<T : FunctionWidgets>(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Toolbar(context, attrs, defStyleAttr) {

    /**
     * Left margin of the first left button and right padding of the row; it is open so subclasses
     * can change it.
     */
    open val edgePadding = DisplayUtil.dip2px(8)
    /**
     * Gap set between neighbouring buttons on each side.
     */
    private val buttonMargin = DisplayUtil.dip2px(4)

    init {
        // Deferred so the custom layout is built after construction
        post {
            // widgets is an abstract property that the subclass initializes, so it would still be
            // unset during the base init; the posted block reads it only after that.
            val customToolbar = getCustomToolbar(context)
            addView(customToolbar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    abstract val widgets: T

    protected fun getCustomToolbar(context: Context): View {
        val container = FrameLayout(context)

        val titleContainer = LinearLayout(context)
            .apply {
                orientation = LinearLayout.HORIZONTAL
                setPadding(0, 0, edgePadding, 0)

                widgets.leftButton1?.also {
                    addToContainer(it) { setMargins(edgePadding, 0, 0, 0) }
                }
                widgets.leftButton2?.also {
                    addToContainer(it) { setMargins(buttonMargin, 0, 0, 0) }
                }
                (widgets.centerArea ?: ToolbarWidget(View(context)))
                    .also {
                        // Without a center area, an empty View still takes weight 1, so the right
                        // buttons stay against the right edge.
                        addToContainer(it) { weight = 1f }
                    }
                widgets.rightButton1?.also {
                    // rightButton1 is appended with its own params and no extra margin, so it ends
                    // up as the last child.
                    addView(it.view, it.layoutParams)
                }
                widgets.rightButton2?.also {
                    // Inserting before rightButton1 keeps it outermost: with left1, the area and
                    // right1 present, childCount is 3 and index 2 places rightButton2 just left of
                    // it.
                    val index = childCount - (widgets.rightButton1?.let { 1 } ?: 0)
                    addToContainer(it, index) { setMargins(0, 0, buttonMargin, 0) }
                }
                widgets.rightButton3?.also {
                    // The index skips each right button already added, giving rightButton3,
                    // rightButton2, rightButton1 from left to right.
                    val index = childCount - (widgets.rightButton1?.let { 1 } ?: 0) - (widgets.rightButton2?.let { 1 } ?: 0)
                    addToContainer(it, index) { setMargins(0, 0, buttonMargin, 0) }
                }
            }
        container.addView(titleContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        widgets
            .centerTitle?.also {
                container.addView(it.view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            }

        return container
    }

    /**
     * Skips the widget when it or its layout params are null; op edits those params in place, and
     * a negative index appends.
     */
    private fun LinearLayout.addToContainer(widget: ToolbarWidget<*>?, index: Int = -1, op: LinearLayout.LayoutParams.() -> Unit) {
        val layoutParams = widget?.layoutParams?.apply(op) ?: return
        if (index < 0) {
            addView(widget.view, layoutParams)
        } else {
            addView(widget.view, index, layoutParams)
        }
    }
}
