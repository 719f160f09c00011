/*
 * A BaseQuickAdapter that inflates dialog_item for each row and writes the Industry's name into
 * its text view.
 */
package com.callenia.luyan.dialog.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.luyan.R
import com.callenia.luyan.mine.bean.Industry

class DialogAdapter: BaseQuickAdapter<Industry, BaseViewHolder>(R.layout.dialog_item) {
    override fun convert(helper: BaseViewHolder, item: Industry?) {
        helper.setText(R.id.tv_dialog_item,item?.name)
    }
}
