package com.callenia.luyan.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.luyan.R
import com.callenia.luyan.base.GLHBaseAdapter
import com.callenia.luyan.bean.ContactsEntry

/**
 * The lines of a contact's card on its page: each row shows a label ("手机", "邮箱", ...) and its
 * value.
 */
class ContactsDetailInfoAdapter(layoutResId: Int) : GLHBaseAdapter<ContactsEntry>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: ContactsEntry) {
        helper.setText(R.id.tv_key, item.key)
            .setText(R.id.tv_value, item.value)
    }
}
