/*
 * Backs rows with static layouts; bind ignores its data and leaves the inflated view unchanged.
 */
package com.callenia.android.gurukit.newstock.publisheddata.viewholders

import android.view.View
import com.callenia.android.guruuicomponent.recyclerview.adapter.GuruViewHolder

class PlaceholderHolder(view: View) : GuruViewHolder(view) {
    override fun bind(data: Any?) {

    }
}
