package com.callenia.android.guruuicomponent.view.click

import android.view.View

/** The nearest ancestor that takes long clicks, or null. */
fun View.findLongClickableParent(): View? {
    var parent = parent as? View
    while (parent != null && !parent.isLongClickable) {
        parent = parent.parent as? View
    }
    return parent
}
