package com.callenia.android.guruuicomponent.textview

import android.widget.TextView
import androidx.databinding.BindingAdapter

/** Sets the first font asked for: the number font, the CJK font or the CJK serif font. */
@BindingAdapter(value = ["fontNumber", "fontCJK", "fontCJKSerif"], requireAll = false)
fun TextView.setFont(number: Boolean?, cjk: Boolean?, serif: Boolean?) {
    val font = when {
        number == true -> FontManager.Font.NUMBER
        cjk == true -> FontManager.Font.CJK
        serif == true -> FontManager.Font.CJK_SERIF
        else -> return
    }
    typeface = font.typeface()
}
