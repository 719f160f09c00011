package com.callenia.luyan.adapter

import android.widget.EditText
import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.luyan.R
import com.callenia.luyan.base.GLHBaseAdapter
import com.callenia.luyan.bean.ContactsEntry

/**
 * The editable lines of a contact card: each row shows a label and an input holding the value.
 * The row's input is kept in the entry's editText, from which the editor reads the edited text.
 */
class EditCardInfoAdapter(layoutResId: Int) : GLHBaseAdapter<ContactsEntry>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: ContactsEntry) {
        helper.setText(R.id.tv_key, item.key)
        val editText = helper.getView<EditText>(R.id.et_value)
        editText.setText(item.value)
        item.editText = editText
    }
}
