package com.callenia.android.baseextensions.convenience

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.LifecycleOwner

/**
 * Safely get the `viewLifecycleOwner` of the containing `Fragment`, if available.
 * Otherwise, fall back to the context as `LifecycleOwner`, if it is one.
 */
val View.screenLifecycleOwner: LifecycleOwner? get() {
    val mode = CatchAllLogMode.FULL
    // findFragment throws when the view is not inside a fragment. The throwable is logged and null
    // falls through to the context.
    val owner = try {
        findFragment<Fragment>().viewLifecycleOwner
    } catch (e: Throwable) {
        when (mode) {
            CatchAllLogMode.FULL -> Log.w("CatchAll", e)
            CatchAllLogMode.SIMPLE -> Log.w(
                "CatchAll",
                "${e.javaClass.simpleName}: ${e.message?.takeIf { it.isNotBlank() } ?: "unknown error"}"
            )
            CatchAllLogMode.NONE -> Unit
        }
        null
    }
    // Null when there is no fragment and the context is not a LifecycleOwner.
    return owner ?: this.context.safeCast(LifecycleOwner::class)
}
