/*
 * Contacts toolbar popup menu that binds each row's icon and text into the base class adapter and
 * fills it with three fixed entries at construction.
 */
package com.callenia.luyan.contacts

import android.app.Activity
import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.luyan.R
import com.callenia.luyan.view.ToolbarMenuPopWindow

class ContactToolbarPopWindow(context: Activity) : ToolbarMenuPopWindow<ContactToolbarPopWindow.Item>(context) {

    class Item(
            var iconRes: Int,
            var text: String
    )

    /**
     * A null item binds -1 as the icon resource and null as the text.
     */
    override val setUpItem: (BaseViewHolder?, Item?) -> Unit
        get() = { helper, item ->
            helper?.setImageResource(R.id.iv_icon, item?.iconRes ?: -1)
                    ?.setText(R.id.tv_text, item?.text)
        }

    init {
        mAdapter.addData(arrayListOf(
                Item(R.drawable.icon_new_contact, "新建联系人"),
                Item(R.drawable.icon_scran_card, "名片扫描"),
                Item(R.drawable.icon_popup_savecontacts, "导出到通讯录")
        ))
    }
}
