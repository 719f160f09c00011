/*
 * Binds like notifications with the same row logic as CommentMessageAdapter, but without the
 * comment body or the reply button. Each row shows the avatar, nick, time and an optional quoted
 * parent comment. Row clicks follow the same reply=0 link rule, and only avatar clicks are
 * registered for the child-click listener.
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

class LikeMessageAdapter : GLHBaseAdapter<MessageListItem>(R.layout.item_message_like) {

    init {
        // A null item or link does nothing; a link that already has a query string gets "&reply=0"
        // appended.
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
        // A null replyInfo gives the label "@null" and hides rl_up_level_comment.
        helper.setText(R.id.tv_user_name, item.nick)
                .setText(R.id.tv_comment_time, item.timestamp?.articleTime())
                .setText(R.id.tv_up_level_user, "@" + item.replyInfo?.nick)
                .setVisible(R.id.rl_up_level_comment, item.replyInfo != null)
                .addOnClickListener(R.id.iv_user_avatar)

        val upLevelComment = helper.getView<TextView>(R.id.tv_up_level_comment)
        // Cleared before each bind because rows are recycled and the early returns below would
        // otherwise leave a stale quote.
        upLevelComment.text = null

        // Returns early when replyInfo lacks content or nick, leaving the quote text empty.
        val content = item.replyInfo?.content ?: return
        val nick = item.replyInfo?.nick ?: return
        // The margin argument is the width of "@nick" measured with this TextView's paint,
        // matching the user label.
        upLevelComment.text = TextUtil.getLeadintMarginSpannable(
                "：" + content,
                TextUtil.getTextMeasureLength(upLevelComment.paint, "@$nick")
        )

    }
}
