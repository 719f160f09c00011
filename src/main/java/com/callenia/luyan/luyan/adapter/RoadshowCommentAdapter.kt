/*
 * Binds each chat comment through data binding and marks it as the host's own when its uid equals
 * the hostId passed in. The same avatar goes into both the left and the right portrait, with a
 * default placeholder. Both portraits are registered as child click targets.
 */
package com.callenia.luyan.luyan.adapter

import com.callenia.android.gurunetwork.roadshowapi.model.RoadshowCommentInfo
import com.callenia.android.guruuicomponent.basedatabindingadapter.BaseBindingViewHolder
import com.callenia.android.guruuicomponent.basedatabindingadapter.BaseDataBindingAdapter
import com.callenia.android.guruuicomponent.imageload.loadCircleImageUrl
import com.callenia.luyan.R
import com.callenia.luyan.databinding.AudioLiveChatMessageItemBinding

class RoadshowCommentAdapter(private val hostId: Int) : BaseDataBindingAdapter<RoadshowCommentInfo, AudioLiveChatMessageItemBinding>(R.layout.audio_live_chat_message_item) {
    override fun convert(binding: AudioLiveChatMessageItemBinding?, item: RoadshowCommentInfo?) {
        item ?: return
        binding ?: return
        // A comment whose uid matches hostId sets this flag to true; any other uid sets it to
        // false.
        binding.isMySelf = item.uid == hostId
        binding.dataModel = item
        binding.messageItemPortraitLeft.loadCircleImageUrl(item.portraitUrl, null, null) {
            it.placeholder(R.drawable.default_avatar)
        }
        binding.messageItemPortraitRight.loadCircleImageUrl(item.portraitUrl, null, null) {
            it.placeholder(R.drawable.default_avatar)
        }
        // Applies the bindings at once, so a recycled row shows this item without waiting for the
        // next frame.
        binding.executePendingBindings()
    }

    override fun convert(helper: BaseBindingViewHolder<AudioLiveChatMessageItemBinding>, item: RoadshowCommentInfo) {
        // The base call runs the binding convert above before the portrait click targets are
        // added.
        super.convert(helper, item)
        helper.addOnClickListener(R.id.message_item_portrait_left)
        helper.addOnClickListener(R.id.message_item_portrait_right)
    }
}
