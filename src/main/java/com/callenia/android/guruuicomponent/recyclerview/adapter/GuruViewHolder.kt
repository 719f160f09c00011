/*
 * Base holder whose bind receives an item's data. Its scope is the context's lifecycleScope when
 * the view's context is a LifecycleOwner, and null otherwise.
 */
package com.callenia.android.guruuicomponent.recyclerview.adapter

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.coroutines.CoroutineScope

open class GuruViewHolder(
    view: View?,
) : BaseViewHolder(view) {
    var adapterScope: CoroutineScope? = (view?.context as? LifecycleOwner)?.lifecycleScope
    open fun bind(data: Any?) {
        // do nothing
    }
}
