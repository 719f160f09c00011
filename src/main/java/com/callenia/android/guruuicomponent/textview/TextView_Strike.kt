/*
 * Turns strike-through on or off by setting or clearing only STRIKE_THRU_TEXT_FLAG in the paint
 * flags, so other flags are kept; it works as a binding adapter or as a direct call.
 */
package com.callenia.android.guruuicomponent.textview

import android.graphics.Paint
import android.widget.TextView
import androidx.databinding.BindingAdapter

//***********************************************************
// 文字加删除线(中划线)
//***********************************************************

/**
 * 文字加删除线(中划线)
 * Example:
 * <TextView
 * android:id="@+id/oldPrice"
 * setStrikeLine="@{true}"
 * />
 *
 * 或者:
 * val textView = findViewById<TextView>(R.id.oldPrice)
 * textView.setStrikeLine(true)
 */
@BindingAdapter("setStrikeLine")
fun TextView.setStrikeLine(isEnabled: Boolean) {
    paintFlags = if (isEnabled)
        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    else
        paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}
