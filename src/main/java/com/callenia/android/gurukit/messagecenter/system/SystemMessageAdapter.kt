/*
 * Binds each system message to a data-bound list row by setting it as the row binding's dataModel.
 */
package com.callenia.android.gurukit.messagecenter.system

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.databinding.SystemNotificationListItemBinding
import com.callenia.android.gurunetwork.webapi.model.SystemMessageModel

class SystemMessageAdapter : BaseQuickAdapter<SystemMessageModel?, BaseViewHolder>(R.layout.system_notification_list_item) {
    override fun convert(helper: BaseViewHolder, item: SystemMessageModel?) {
        // A null item returns early, so a recycled row keeps whatever it last showed.
        item ?: return
        DataBindingUtil.bind<SystemNotificationListItemBinding>(helper.itemView)?.apply {
            dataModel = item
        }
    }
}
