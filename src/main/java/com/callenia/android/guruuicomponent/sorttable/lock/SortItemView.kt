/*
 * Lays out a column header as a horizontal row: a 12sp label followed by a 9×16 dp sort icon with
 * a 5 dp start margin, aligned to the end and centred vertically by default. hasSort shows or
 * hides the icon, and setupIndicator picks the icon that matches a SortType.
 */
package com.callenia.android.guruuicomponent.sorttable.lock

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.callenia.android.guruuicomponent.color.getColorCompat
import com.callenia.android.guruuicomponent.library.R
import com.callenia.android.guruuicomponent.sorttable.model.SortType
import com.callenia.android.guruuicomponent.utils.DisplayUtil

/** A column header of a sort table: its name and, for a sortable column, the order indicator. */
class SortItemView(context: Context) : LinearLayout(context) {
    private val textView = TextView(context).apply {
        textSize = 12f
        setTextColor(context.getColorCompat(R.color.text_primary_color))
    }
    private val indicator = ImageView(context)

    var hasSort: Boolean = true
        set(value) {
            field = value
            // GONE rather than INVISIBLE, so the label moves up to the end edge instead of leaving
            // the icon's 14 dp (9 wide plus 5 margin) empty.
            indicator.visibility = if (value) VISIBLE else GONE
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL or Gravity.END
        addView(textView)
        addView(indicator, LayoutParams(DisplayUtil.dip2px(9), DisplayUtil.dip2px(16)).apply {
            marginStart = DisplayUtil.dip2px(5)
        })
    }

    fun setText(text: String?) {
        textView.text = text
    }

    fun setContainerGravity(gravity: Int) {
        // OR-ing in CENTER_VERTICAL keeps the vertical centring whatever horizontal gravity is
        // passed; START becomes START|CENTER_VERTICAL.
        this.gravity = gravity or Gravity.CENTER_VERTICAL
    }

    fun setupIndicator(sortType: SortType) {
        // The when covers all three SortType values, so every order gets an icon.
        indicator.setImageResource(
            when (sortType) {
                SortType.ASC -> R.mipmap.icon_sort_ascending_small
                SortType.DESC -> R.mipmap.icon_sort_descending_small
                SortType.DEFAULT -> R.mipmap.icon_sort_none_small
            }
        )
    }
}
