package com.callenia.luyan.adapter

import android.text.Editable
import android.text.TextWatcher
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
        helper.setIsRecyclable(false)
        helper.setText(R.id.tv_key, item.key)
        val editText = helper.getView<EditText>(R.id.et_value)
        (editText.getTag(R.id.et_value) as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        editText.setText(item.value)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                item.value = s.toString()
            }
        }
        editText.addTextChangedListener(watcher)
        editText.setTag(R.id.et_value, watcher)
        item.editText = editText
    }
}
