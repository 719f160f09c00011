/*
 * Binding adapter that shows a rank on a TextView. Ranks 1 to 3 get one of three small icons at
 * the end with no text, while other ranks show their number.
 */
package com.callenia.android.gurukit.stockcheck.ranklist

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.callenia.android.gurukit.R

@BindingAdapter(value = ["setStockCheckRank"])
fun TextView.setCheckRank(rank: Int?) {
    val icon = listOf(
        R.mipmap.icon_first_small,
        R.mipmap.icon_second_small,
        R.mipmap.icon_third_small,
    )

    text = when (rank) {
        in 0..3 -> ""
        null -> ""
        else -> rank.toString()
    }

    // Clearing first stops an icon from a previous binding from staying when the new rank has
    // none. Rank 2 maps to index 1, while 0 or ranks above 3 find no icon.
    setCompoundDrawables(null, null, null, null)
    val content = rank?.let { icon.getOrNull(it - 1) }
    if (content != null) {
        val drawable = ContextCompat.getDrawable(context, content)
        // A drawable passed to setCompoundDrawables needs bounds to be drawn, so its intrinsic
        // size is set here.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        setCompoundDrawables(null, null, drawable, null)
    }
}
