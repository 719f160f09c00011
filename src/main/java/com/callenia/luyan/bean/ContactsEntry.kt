package com.callenia.luyan.bean

import android.widget.EditText

/**
 * One labelled line of a contact card: key is the label ("手机", "邮箱", ...), value the text. The
 * card editor's adapter keeps each line's input field in editText, from which the edited text is
 * read back.
 */
class ContactsEntry {
    var key: String? = null
    var value: String? = null
    lateinit var editText: EditText
}
