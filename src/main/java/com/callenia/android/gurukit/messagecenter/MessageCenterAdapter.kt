/*
 * Binds each message-center row through data binding, with icon, badge and the latest activity's
 * title and description. Once the row is laid out, it measures both texts and narrows the title
 * view so the description still fits beside it, or restores the title's original width. That
 * original width is cached in defaultNameWidth, shared by all rows, so recycled views that were
 * narrowed earlier can be reset.
 */
package com.callenia.android.gurukit.messagecenter

import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.databinding.ItemMessageCenterListBinding
import com.callenia.android.gurunetwork.webapi.model.MessageCenterModel
import com.callenia.android.guruuicomponent.functionbarwidgets.BadgedImageView
import com.callenia.android.guruuicomponent.imageload.loadImageUrl
import com.callenia.android.guruuicomponent.utils.DisplayUtil

class MessageCenterAdapter : BaseQuickAdapter<MessageCenterModel, BaseViewHolder>(R.layout.item_message_center_list) {

    private var defaultNameWidth: Int? = null

    override fun convert(helper: BaseViewHolder, item: MessageCenterModel?) {
        // Null items and views without a data binding are skipped.
        item ?: return
        val binding = DataBindingUtil.bind<ItemMessageCenterListBinding>(helper.itemView) ?: return
        binding.dataModel = item
        // Only the first width read is kept, and later rows reuse it, because a recycled view may
        // already hold a narrowed width.
        val defaultWidth = defaultNameWidth ?: binding.tvName.layoutParams.width.also { defaultNameWidth = it }
        binding.ivSmallLogo.apply {
            item.icon?.let { loadImageUrl(it) }
            displayMode = BadgedImageView.DisplayMode.ALIGN_END
            badgeMarginTop = 0f
            badgeText = item.badge
        }
        // Posting waits for layout so the container has a real width. For example, with a 300px
        // container, a 120px description and a 10dp gap of 20px, the title gets 160px: a 200px
        // title is narrowed to 160px, and a 100px title gets the cached width back.
        binding.tvDescription.post {
            // A missing title or description is measured as 0.
            val titleWidth = item.latestActivity?.title?.let { binding.tvName.paint.measureText(it) } ?: 0f
            val descWidth = item.latestActivity?.description?.let { binding.tvDescription.paint.measureText(it) } ?: 0f
            // Width left for the title once the description and a small gap are taken out
            val nameWidth = binding.llLastActiveContainer.width - descWidth.toInt() - DisplayUtil.dip2px(10)
            // The width is narrowed only when the title does not fit in the space left, and restored otherwise.
            if (nameWidth < titleWidth) {
                binding.tvName.updateLayoutParams {
                    width = nameWidth
                }
            } else if (binding.tvName.layoutParams.width != defaultWidth) {
                binding.tvName.updateLayoutParams {
                    width = defaultWidth
                }
            }
            // A null title shows as empty text.
            binding.tvName.text = item.latestActivity?.title ?: ""
        }
    }
}
