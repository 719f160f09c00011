package com.callenia.android.guruuicomponent.toolbar.standard

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import com.callenia.android.guruuicomponent.color.getColorCompat
import com.callenia.android.guruuicomponent.compose.toolbar.ToolBarTitle
import com.callenia.android.guruuicomponent.library.R
import com.callenia.android.guruuicomponent.toolbar.BaseToolbar
import com.callenia.android.guruuicomponent.toolbar.FunctionWidgets
import com.callenia.android.guruuicomponent.toolbar.widgets.ToolbarWidget
import com.callenia.android.guruuicomponent.utils.DisplayUtil

/**
 * The standard toolbar: a left button, a title centred on the whole width, a centre area for
 * custom content and a right button. Buttons show nothing until given an icon or a text.
 */
class StdToolBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseToolbar<StdToolBar.Widgets>(context, attrs, defStyleAttr) {

    class Widgets(context: Context) : FunctionWidgets {
        override val leftButton1 = ToolbarWidget(button(context))
        /**
         * A null slot means the toolbar has no such widget.
         */
        override val leftButton2: ToolbarWidget<*>? = null
        override val centerTitle = ToolbarWidget(TextView(context).apply {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            setTextColor(context.getColorCompat(R.color.text_title_color))
            maxLines = 1
        })
        override val centerArea = ToolbarWidget(FrameLayout(context))
        override val rightButton1 = ToolbarWidget(button(context))
        override val rightButton2: ToolbarWidget<*>? = null
        override val rightButton3: ToolbarWidget<*>? = null

        private companion object {
            /**
             * Both buttons are built here, so they share size, colour and minimum width.
             */
            fun button(context: Context) = TextView(context).apply {
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                setTextColor(context.getColorCompat(R.color.text_title_color))
                minWidth = DisplayUtil.dip2px(32)
            }
        }
    }

    override val widgets = Widgets(context)

    /** A custom view shown in the centre area in place of what was there. */
    var centerAreaContent: View? = null
        set(value) {
            field = value
            // Clearing before adding keeps at most one custom view in the frame; setting null just
            // empties it.
            widgets.centerArea.view.removeAllViews()
            value?.let { widgets.centerArea.view.addView(it) }
        }

    override fun setTitle(title: CharSequence?) {
        // Sets only the text; the colour stays whatever it was before.
        widgets.centerTitle.view.text = title
    }

    fun setTitle(title: ToolBarTitle) {
        setTitle(title.title)
        // The colour changes only when one is given. A later title without a colour keeps the last
        // colour that was set, not the default.
        title.color?.let { widgets.centerTitle.view.setTextColor(it.toArgb()) }
    }
}
