package com.callenia.android.guruuicomponent.toolbar

import androidx.fragment.app.Fragment
import com.callenia.android.baseextensions.convenience.safeCast
import com.callenia.android.guruuicomponent.library.R
import com.callenia.android.guruuicomponent.toolbar.standard.StdToolBar

interface FragmentNavigable {
    /**
     * Non-null only for a Fragment hosted by FragmentNavigableActivity. It is looked up again on
     * each read.
     */
    val toolbar: StdToolBar?
        get() = this
            .safeCast(Fragment::class)
            ?.activity?.safeCast(FragmentNavigableActivity::class)
            ?.findViewById<StdToolBar>(R.id.toolbar)
}
