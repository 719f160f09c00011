/*
 * Binds a name-and-link row from LinkedNameData and routes the link through GuruRouter when the
 * layout calls route on this handler.
 */
package com.callenia.android.gurukit.newstock.publisheddata.viewholders

import android.view.View
import com.callenia.android.gurukit.databinding.ItemPublishedNameLinkBinding
import com.callenia.android.gurukit.newstock.publisheddata.models.LinkedNameEntity
import com.callenia.android.gurukit.utils.router.GuruRouter
import com.callenia.android.guruuicomponent.recyclerview.adapter.GuruViewHolder

class LinkedNameHolder(private val view: View) : GuruViewHolder(view) {
    private val binding = ItemPublishedNameLinkBinding.bind(view)

    override fun bind(data: Any?) {
        binding.handler = this
        // A payload of another type leaves name, link, ratio and date all null on the binding.
        val obj = data as? LinkedNameEntity.LinkedNameData
        binding.name = obj?.name
        binding.link = obj?.link
        binding.ratio = obj?.ratio
        binding.date = obj?.date
    }

    fun route(link: String?) {
        GuruRouter.route(view.context, link)
    }
}
