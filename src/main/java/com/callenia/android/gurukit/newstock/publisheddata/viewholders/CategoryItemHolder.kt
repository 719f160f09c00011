/*
 * Binds a category row: it unpacks the title and link Pair from the entity and exposes gotoPDF so
 * the layout can open the link through GuruRouter.
 */
package com.callenia.android.gurukit.newstock.publisheddata.viewholders

import android.view.View
import com.callenia.android.gurukit.databinding.ItemPublishedDataCategoryBinding
import com.callenia.android.gurukit.utils.router.GuruRouter
import com.callenia.android.guruuicomponent.recyclerview.adapter.GuruViewHolder

class CategoryItemHolder(private val view: View) : GuruViewHolder(view) {

    private val binding = ItemPublishedDataCategoryBinding.bind(view)

    override fun bind(data: Any?) {
        binding.handler = this
        val obj = data as? Pair<*, *>
        binding.title = obj?.first as? String
        binding.link = obj?.second as? String
        // The first row gets no top space and every later row does; for example, position 0 hides
        // it and position 3 shows it.
        binding.showTopSpace = adapterPosition != 0
    }

    fun gotoPDF(link: String?) {
        GuruRouter.route(view.context, link)
    }
}
