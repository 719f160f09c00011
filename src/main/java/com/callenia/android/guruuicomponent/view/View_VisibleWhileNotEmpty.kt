package com.callenia.android.guruuicomponent.view

import android.view.View
import androidx.databinding.BindingAdapter

/** Shows the view only for a value that holds something: not null, false, blank text or empty. */
@BindingAdapter("visibleWhileNotEmpty")
fun View.visibleWhileNotEmpty(value: Any?) {
    val notEmpty = when (value) {
        null -> false
        is Boolean -> value
        is CharSequence -> value.isNotBlank()
        is Collection<*> -> value.isNotEmpty()
        else -> true
    }
    visibility = if (notEmpty) View.VISIBLE else View.GONE
}
