/*
 * Base for BaseQuickAdapter lists whose rows are data-binding layouts: each view holder is created
 * with its inflated binding, and each bind hands that binding and the item to the subclass's
 * convert. Every constructor installs GuruLoadMoreFooter as the load-more view.
 */
package com.callenia.android.guruuicomponent.basedatabindingadapter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.callenia.android.guruuicomponent.recyclerview.adapter.GuruLoadMoreFooter

abstract class BaseDataBindingAdapter<T, B : ViewDataBinding> : BaseQuickAdapter<T, BaseBindingViewHolder<B>> {
    constructor(@LayoutRes layoutResId: Int, data: List<T?>?) : super(layoutResId, data) {
        setLoadMoreView(GuruLoadMoreFooter())
    }

    constructor(data: List<T?>?) : super(data) {
        setLoadMoreView(GuruLoadMoreFooter())
    }

    constructor(@LayoutRes layoutResId: Int) : super(layoutResId) {
        setLoadMoreView(GuruLoadMoreFooter())
    }

    override fun createBaseViewHolder(view: View): BaseBindingViewHolder<B> {
        return BaseBindingViewHolder(view)
    }

    override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): BaseBindingViewHolder<B> {
        // DataBindingUtil.inflate returns null for a layout without a data-binding root; the row
        // then falls back to a plain item view, and the holder's binding stays null, which
        // subclasses must handle.
        val binding: B? = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false)
        val view = binding?.root ?: getItemView(layoutResId, parent)
        val baseViewHolder: BaseBindingViewHolder<B> = BaseBindingViewHolder(view)
        baseViewHolder.setBinding(binding)
        return baseViewHolder
    }

    override fun convert(helper: BaseBindingViewHolder<B>, item: T) {
        convert(helper.binding, item)
        // Flushes the values set in convert right away, so the row shows them in this bind pass
        // rather than on a later frame.
        helper.binding?.executePendingBindings()
    }

    protected abstract fun convert(dataBinding: B?, item: T?)
}
