/*
 * Binds each PermissionItemModel to the item_system_permission layout through data binding,
 * leaving the display logic to the layout expressions.
 */
package com.callenia.android.gurukit.permission

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.databinding.ItemSystemPermissionBinding

class SystemPermissionAdapter :
    BaseQuickAdapter<PermissionItemModel, BaseViewHolder>(R.layout.item_system_permission) {

    override fun convert(holder: BaseViewHolder, item: PermissionItemModel?) {
        // bind returns the existing binding when the view already has one, so recycled holders
        // reuse it; it is null only if the view isn't a data binding layout.
        val binding = DataBindingUtil.bind<ItemSystemPermissionBinding>(holder.itemView)
        binding?.dataModel = item
    }
}
