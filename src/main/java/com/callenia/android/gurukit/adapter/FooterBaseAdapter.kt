/*
 * Base for BaseQuickAdapter lists that installs GuruLoadMoreFooter as the load-more view in every
 * subclass at construction.
 */
package com.callenia.android.gurukit.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.android.guruuicomponent.recyclerview.adapter.GuruLoadMoreFooter

abstract class FooterBaseAdapter<T>(layoutResId: Int) : BaseQuickAdapter<T, BaseViewHolder>(layoutResId) {
  init {
    this.setLoadMoreView(GuruLoadMoreFooter())
  }
}
