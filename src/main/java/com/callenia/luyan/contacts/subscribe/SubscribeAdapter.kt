/*
 * Binds each remark to a row: its text, and its timestamp in seconds multiplied by 1000 and
 * formatted to the minute. The menu icon is clickable but shown only for custom remarks, so only
 * those reach the activity's edit and delete sheet.
 */
package com.callenia.luyan.contacts.subscribe

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.luyan.R
import com.callenia.luyan.database.dao.remarkItem.RemarksItem
import com.callenia.luyan.util.TimeUtils

class SubscribeAdapter : BaseQuickAdapter<RemarksItem, BaseViewHolder>(R.layout.item_contacts_subscribe) {


    override fun convert(helper: BaseViewHolder, item: RemarksItem?) {

        item ?: return

        helper.setText(R.id.tv_content,item.content)
                .setText(R.id.tv_time,TimeUtils.getFormatTime(item.timestamp * 1000,"yyyy-MM-dd HH:mm"))
                .addOnClickListener(R.id.iv_btn_menu)
                .setVisible(R.id.iv_btn_menu,item.type== RemarksItem.TYPE_CUSTOM)
    }


}
