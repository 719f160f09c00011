/*
 * Binds comment rows for an answer's detail list: avatar, name, time, text, like count and region,
 * plus a quoted parent comment when both replyUserName and replyContent are present. Clicks on the
 * avatar and the like button are reported through the adapter's child click listener. On first
 * bind the quoted text is clamped to two lines, and a post callback checks after layout whether it
 * was ellipsized. It then stores couldExpand, isExpanding and a hand-trimmed collapseText on the
 * item and rebinds the row. Later binds read these cached fields, and the toggle flips isExpanding
 * and rebinds.
 */
package com.callenia.luyan.qAndA.qaDetail

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.android.baseextensions.extensions.articleTime
import com.callenia.luyan.R
import com.callenia.luyan.network.model.qa.QADetail
import com.callenia.luyan.util.CommonUitl
import com.callenia.luyan.util.TextUtil

class QADetailAdapter : BaseQuickAdapter<QADetail.CommentItem, BaseViewHolder>(R.layout.item_answer_comment) {

    override fun convert(helper: BaseViewHolder, item: QADetail.CommentItem?) {
        if (item == null) {
            return
        }
        Glide.with(mContext).load(item.portraitUrl).into(helper.getView<ImageView>(R.id.iv_user_avatar))
        helper.setText(R.id.tv_user_name, item.userName)
                .setText(R.id.tv_comment_time, item.commentTime?.articleTime())
                .setText(R.id.tv_comment, item.content)
                .setText(R.id.tv_like_count, item.likeNum.toString())
                .setText(R.id.tv_up_level_user, "@" + item.replyUserName)
                .setText(R.id.tvIPHome, item.regionName)
                .setVisible(R.id.tvIPHome, !item.regionName.isNullOrEmpty())
                .setVisible(R.id.rl_up_level_comment, !item.replyUserName.isNullOrEmpty() && !item.replyContent.isNullOrEmpty())
                .addOnClickListener(R.id.iv_user_avatar)
                .addOnClickListener(R.id.ll_btn_like)
        // A null isLike counts as not liked.
        helper.getView<View>(R.id.ll_btn_like).isSelected = item.isLike == true

        // 设置回复评论内容
        setUpLevelCommentText(helper, item)
    }

    private fun setUpLevelCommentText(helper: BaseViewHolder, item: QADetail.CommentItem) {

        // 处理一下 replyContent == null 的 case
        if (item.replyContent == null) {
            return
        }
        if (item.replyUserName == null) {
            return
        }

        val upLevelTextView = helper.getView<TextView>(R.id.tv_up_level_comment)
        val manualExpandBtn: TextView = helper.getView(R.id.tv_main_content_switcher)
        val upLevelUserNameLength = TextUtil.getTextMeasureLength(upLevelTextView.paint, "@" + item.replyUserName + " ")
        // This listener is replaced below when couldExpand is true, and it also toggles
        // isExpanding and rebinds.
        manualExpandBtn.setOnClickListener {
            Log.d("testExpandingStatus", "---------> " + item.isExpanding)
            item.isExpanding = !(item.isExpanding ?: false)
            notifyItemChanged(helper.adapterPosition)
        }

        // 如果 couldExpand != null, 说明之前走过计算字数的流程, 数据已经初始化过了, 可以用
        if (item.couldExpand != null) {
            upLevelTextView.maxLines = 2
            if (item.couldExpand == true) {
                // Expandable rows lift the line cap because their collapsed form is the shortened
                // collapseText, not ellipsis.
                upLevelTextView.maxLines = 1024
                manualExpandBtn.visibility = View.VISIBLE
                manualExpandBtn.text = if (item.isExpanding == true) "收起" else "展开"
                manualExpandBtn.isSelected = (item.isExpanding == true)
                manualExpandBtn.setOnClickListener {
                    item.isExpanding = !(item.isExpanding ?: false)
                    notifyItemChanged(helper.adapterPosition)
                }
                // 展开状态
                if (item.isExpanding == true) {
                    upLevelTextView.text = TextUtil.getLeadintMarginSpannable(item.replyContent, upLevelUserNameLength)
                    upLevelTextView.post {
                        // 展开的时候保证收起输入占满一行
                        if ((upLevelTextView.layout?.lineCount
                                        ?: 0) - 1 in 0..(upLevelTextView.layout?.lineCount ?: 2) - 1) {
                            // The range check passes only when the layout exists with at least one
                            // line; a null layout gives -1, which is outside 0..1.
                            val lineWidth = upLevelTextView.layout?.getLineWidth((upLevelTextView.layout?.lineCount
                                    ?: 0) - 1) ?: 0f

                            if (upLevelTextView.width - lineWidth < CommonUitl.dip2px(mContext, 50f)) {
                                upLevelTextView.append("\n")
                            }
                        }
                    }
                } else {
                    upLevelTextView.text = TextUtil.getLeadintMarginSpannable(item.collapseText
                            ?: "", upLevelUserNameLength)
                    // 收起状态
                }
            } else {
                upLevelTextView.text = TextUtil.getLeadintMarginSpannable(item.replyContent, upLevelUserNameLength)
                manualExpandBtn.visibility = View.GONE
            }
        } else {
            // First bind: full text capped at two lines, measured once layout has run.
            upLevelTextView.text = TextUtil.getLeadintMarginSpannable(item.replyContent, upLevelUserNameLength)
            upLevelTextView.maxLines = 2
            // 如果没有计算过字数, 那么走计算的逻辑
            upLevelTextView.post {
                // 在这里能取到 layout 宽度等数据
                if ((upLevelTextView.layout?.getEllipsisCount((upLevelTextView.layout?.lineCount
                                ?: 0) - 1)
                                ?: 0) <= 0) {
                    // 没有缩略部分
                    item.couldExpand = false
                    // No rebind is needed, because the two-line full text already shown is final
                    // for this item.
                    manualExpandBtn.visibility = View.GONE

                } else {
                    // 有缩略部分
                    // 这一步骤, 就是手动查找目标点的 index, 为了后面手动进行部分截取
                    item.couldExpand = true
                    item.isExpanding = false

                    val collapsedWidthBudget = (upLevelTextView.layout ?: return@post).getLineWidth(0) - upLevelUserNameLength + upLevelTextView.width - CommonUitl.dip2px(mContext, 80f)

                    var currentMeasure = 0
                    val sb = StringBuilder()
                    // A character is kept while the running width is under budget and the rest are
                    // skipped, so the kept text can pass the budget by one character.
                    for (charItem in item.replyContent) {

                        if (collapsedWidthBudget > currentMeasure) {
                            currentMeasure += TextUtil.getTextMeasureLength(upLevelTextView.paint, charItem.toString())
                            sb.append(charItem)
                        }
                    }

                    item.collapseText = sb.append("...").toString()

                    // The rebind takes the couldExpand branch and shows collapseText, because
                    // isExpanding is false.
                    notifyItemChanged(helper.adapterPosition)

                }


            }
        }
    }
}
