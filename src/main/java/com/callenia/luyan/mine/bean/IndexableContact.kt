package com.callenia.luyan.mine.bean

import com.callenia.luyan.bean.Contacts
import me.yokeyword.indexablerv.IndexableEntity

/**
 * A contact as a row of the indexed contact lists: the text its index letter comes from
 * (indexString: by default the name, else the English name), whether its date header shows,
 * and its selection state in the pickers (fixedSelected rows cannot be toggled).
 */
class IndexableContact(val contacts: Contacts) : IndexableEntity {

    var indexString: String? = null

    var pinyin: String? = null

    var headerVisible: Boolean? = null

    var selected: Boolean = false

    var fixedSelected: Boolean = false

    override fun getFieldIndexBy(): String =
        indexString ?: contacts.name?.takeIf { it.isNotEmpty() } ?: contacts.englishName ?: ""

    override fun setFieldIndexBy(indexField: String?) {
        indexString = indexField
    }

    override fun setFieldPinyinIndexBy(pinyin: String?) {
        this.pinyin = pinyin
    }
}
