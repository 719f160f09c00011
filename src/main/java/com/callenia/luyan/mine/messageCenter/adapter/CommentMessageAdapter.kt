/*
 * Binds comment notifications into rows showing the avatar, nick, relative time, comment text and
 * an optional quoted parent comment. A whole-row click routes to the item's link. Avatar and
 * reply-button clicks are only registered here and are handled by the child-click listener, which
 * MessageListPresenter sets.
 */
package com.callenia.luyan.mine.messageCenter.adapter

import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.android.baseextensions.extensions.articleTime
import com.callenia.luyan.R
import com.callenia.luyan.base.GLHBaseAdapter
import com.callenia.luyan.network.model.messageCenter.MessageListItem
import com.callenia.luyan.util.TextUtil
import com.callenia.luyan.util.router.PageRouter

class CommentMessageAdapter : GLHBaseAdapter<MessageListItem>(R.layout.item_message_comment) {

    init {
        // A null item or link does nothing. A link without query parameters is routed unchanged;
        // otherwise "&reply=0" is appended, e.g. "x?id=1" becomes "x?id=1&reply=0".
        setOnItemClickListener { _, _, i ->
            val item = getItem(i)
            if (item != null) {
                val url = item.link
                if (url != null) {
                    if (Uri.parse(url).queryParameterNames.isEmpty()) {
                        PageRouter.route(mContext, url)
                    } else {
                        PageRouter.route(mContext, url + "&reply=0")
                    }
                }
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: MessageListItem?) {
        if (item == null) {
            return
        }
        Glide.with(mContext)
                .load(item.avatar)
                .into(helper.getView<ImageView>(R.id.iv_user_avatar))
        // A null replyInfo turns the user label into "@null" and also hides rl_up_level_comment.
        helper.setText(R.id.tv_user_name, item.nick)
                .setText(R.id.tv_comment_time, item.timestamp?.articleTime())
                .setText(R.id.tv_comment, item.content)
                .setText(R.id.tv_up_level_user, "@" + item.replyInfo?.nick)
                .setVisible(R.id.rl_up_level_comment, item.replyInfo != null)
                .addOnClickListener(R.id.iv_user_avatar)
                .addOnClickListener(R.id.ll_btn_reply)

        val upLevelComment = helper.getView<TextView>(R.id.tv_up_level_comment)
        // Rows are recycled, so the quote is cleared first; otherwise a row whose replyInfo lacks
        // content or nick would keep an earlier item's quote.
        upLevelComment.text = null

        // Returns early when replyInfo lacks content or nick, leaving the quote text empty.
        val content = item.replyInfo?.content ?: return
        val nick = item.replyInfo?.nick ?: return
        // The margin argument is the width of "@nick" measured with this TextView's own paint, the
        // same text that the user label shows.
        upLevelComment.text = TextUtil.getLeadintMarginSpannable(
                "：" + content,
                TextUtil.getTextMeasureLength(upLevelComment.paint, "@$nick")
        )

    }
}
