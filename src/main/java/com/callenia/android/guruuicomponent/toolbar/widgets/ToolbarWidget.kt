package com.callenia.android.guruuicomponent.toolbar.widgets

import android.content.res.ColorStateList
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

/**
 * One slot of a toolbar: its view and the params it takes in the toolbar's row. A TextView slot
 * shows either an icon or a text; the setters return the widget so calls can be chained.
 */
class ToolbarWidget<T : View>(
    val view: T,
    val layoutParams: LinearLayout.LayoutParams? =
        LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
) {
    private val textView get() = view as? TextView

    @ColorInt
    var iconColor: Int? = null
        set(value) {
            field = value
            textView?.let { TextViewCompat.setCompoundDrawableTintList(it, value?.let(ColorStateList::valueOf)) }
        }

    fun setIcon(@DrawableRes icon: Int): ToolbarWidget<T> = apply {
        textView?.apply {
            text = null
            setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, icon), null, null, null)
        }
    }

    fun setIconColor(@ColorInt color: Int): ToolbarWidget<T> = apply { iconColor = color }

    fun setText(text: CharSequence?): ToolbarWidget<T> = apply {
        textView?.apply {
            setCompoundDrawablesRelative(null, null, null, null)
            this.text = text
        }
    }

    fun setText(textRes: Int): ToolbarWidget<T> = setText(view.context.getText(textRes))

    fun setTextColor(@ColorInt color: Int): ToolbarWidget<T> = apply { textView?.setTextColor(color) }

    fun setOnClickListener(listener: (View) -> Unit): ToolbarWidget<T> = apply { view.setOnClickListener(listener) }
}
