/*
 * Lets a fragment reach the toolbar of the activity that hosts it, and starts that hosting
 * activity for a given fragment class.
 */
package com.callenia.android.guruuicomponent.toolbar

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.callenia.android.baseextensions.convenience.safeCast
import com.callenia.android.guruuicomponent.library.R
import com.callenia.android.guruuicomponent.toolbar.standard.StdToolBar
import kotlin.reflect.KClass

interface FragmentNavigable {
    /**
     * Null unless the implementor is a Fragment attached to a FragmentNavigableActivity whose
     * layout has a StdToolBar with id toolbar.
     */
    val toolbar: StdToolBar?
        get() = this
            .safeCast(Fragment::class)
            ?.activity?.safeCast(FragmentNavigableActivity::class)
            ?.findViewById<StdToolBar>(R.id.toolbar)
}

fun <T : Fragment> Context.startFragment(fragment: KClass<T>, arguments: Bundle? = null) {
    startActivity(FragmentNavigableActivity.getCallIntent(this, fragment, arguments))
}
