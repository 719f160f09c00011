/*
 * Binds each interaction message row through data binding, showing its formatted content and
 * article cover, and lets the user toggle following the message's author. A tap on the follow
 * control sends a subscribe request built from the item's current follow state. On success the
 * item's isFollow is flipped in place and the binding refreshed. On failure a toast is chosen by
 * the state the request tried to change.
 */
package com.callenia.android.gurukit.messagecenter.interaction

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.databinding.MessageTopListItemBinding
import com.callenia.android.gurukit.utils.TextViewUtil
import com.callenia.android.gurunetwork.networking.GuruRequest
import com.callenia.android.gurunetwork.networking.callbackIgnoreResult
import com.callenia.android.gurunetwork.webapi.WebAPI
import com.callenia.android.gurunetwork.webapi.model.InteractionMessageModel
import com.callenia.android.guruuicomponent.imageload.loadImageUrl
import com.callenia.android.guruuicomponent.utils.ToastUtils
import com.github.kittinunf.result.Result

class InteractionMessageAdapter :
    BaseQuickAdapter<InteractionMessageModel, BaseViewHolder>(R.layout.message_top_list_item) {

    override fun convert(helper: BaseViewHolder, item: InteractionMessageModel?) {
        // A null item leaves the recycled row showing whatever it held before.
        item ?: return
        val binding = DataBindingUtil.bind<MessageTopListItemBinding>(helper.itemView)
        binding ?: return
        binding.dataModel = item
        binding.tvContent.text = item.content?.let {
            TextViewUtil.tidingsText(it, mContext, true)
        } ?: ""
        binding.ivArticleCover.loadImageUrl(item.article?.cover) {
            it.error(R.drawable.msg_art_normal)
        }
        binding.ctvFocus.setOnClickListener {
            // Both values are read when the row is tapped, not when it is bound, so a tap sends
            // the latest state; if either is null the tap does nothing.
            val isFollow = item.isFollow ?: return@setOnClickListener
            val userId = item.userId ?: return@setOnClickListener
            GuruRequest.callbackIgnoreResult(
                WebAPI.SubscribeUser(
                    isFollow = isFollow,
                    userId = "$userId"
                )
            ) { response ->
                when (response) {
                    is Result.Success -> {
                        // Flipping the model in place means the next tap sends the opposite
                        // request, and executePendingBindings pushes the change to the views bound
                        // to dataModel right away.
                        item.isFollow = !isFollow
                        binding.executePendingBindings()
                    }
                    is Result.Failure -> {
                        // isFollow holds the state before the request, so true means an unfollow
                        // failed and false means a follow failed.
                        if (isFollow) {
                            ToastUtils.showTips(R.string.close_follow_fail)
                        } else {
                            ToastUtils.showTips(R.string.follow_fail)
                        }
                    }
                }
            }
        }
    }
}
