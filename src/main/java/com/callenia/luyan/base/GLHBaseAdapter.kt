/*
 * An abstract BaseQuickAdapter base for items of type T, built from an item layout resource id.
 */
package com.callenia.luyan.base

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

abstract class GLHBaseAdapter<T>(layoutResId: Int) : BaseQuickAdapter<T, BaseViewHolder>(layoutResId)
