/*
 * A frame view that holds the inflated loading layout. Its bound progress value starts at 0 and is
 * replaced on each setProgress call.
 */
package com.callenia.android.gurukit.widgets.loading

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.callenia.android.gurukit.databinding.ViewLoadingBinding

class LoadingViews(context: Context) : FrameLayout(context) {
    private val mBinding: ViewLoadingBinding

    init {
        mBinding = ViewLoadingBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        addView(mBinding.root)
        mBinding.progress = 0
    }

    fun setProgress(progress: Int) {
        mBinding.progress = progress
    }
}
