package com.callenia.android.guruuicomponent.basedatabindingadapter

import android.view.View
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseViewHolder

/** A row holder that keeps the data binding of its row; null for a layout without binding. */
class BaseBindingViewHolder<B : ViewDataBinding>(view: View) : BaseViewHolder(view) {
    private var rowBinding: B? = null
    val binding: B? get() = rowBinding

    fun setBinding(binding: B?) {
        rowBinding = binding
    }
}
