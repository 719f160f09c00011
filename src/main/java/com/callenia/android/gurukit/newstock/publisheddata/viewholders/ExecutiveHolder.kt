/*
 * Binds an executive row and opens a detail dialog for it. bind sets the Executive model on the
 * layout and registers this holder as its handler. It also tints the name's compound drawables.
 * The layout then reaches showDialog through that handler.
 */
package com.callenia.android.gurukit.newstock.publisheddata.viewholders

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentActivity
import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.databinding.ItemPublishedExecusiveBinding
import com.callenia.android.gurukit.newstock.publisheddata.ExecutiveInfoDialog
import com.callenia.android.gurunetwork.hkipoapi.model.NewStockPublishedDataModel
import com.callenia.android.guruuicomponent.recyclerview.adapter.GuruViewHolder

class ExecutiveHolder(private val view: View) : GuruViewHolder(view) {
    private val binding = ItemPublishedExecusiveBinding.bind(view)

    override fun bind(data: Any?) {
        binding.dataModel = data as? NewStockPublishedDataModel.Executive
        binding.handler = this
        // The tint is applied again on each bind, so recycled rows keep the same name icon colour.
        val color = ContextCompat.getColor(view.context, R.color.text_occupy_color)
        TextViewCompat.setCompoundDrawableTintList(binding.tvName, ColorStateList.valueOf(color))
    }

    fun showDialog(data: NewStockPublishedDataModel.Executive) {
        // If the context is not a FragmentActivity, the safe cast yields null and no dialog is
        // shown.
        val activity = view.context as? FragmentActivity
        activity?.supportFragmentManager?.let { manager ->
            ExecutiveInfoDialog(data).show(manager, "")
        }
    }
}
