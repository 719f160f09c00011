/*
 * Fills a ViewFlipper with one title line per article in an EventsModel and points the more button
 * at the model's moreLink. Each title opens its article by id when tapped.
 */
package com.callenia.luyan.home.feedsflow.viewholder

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.content.ContextCompat
import com.callenia.android.gurunetwork.roadshowapi.model.EventsModel
import com.callenia.luyan.R
import com.callenia.luyan.app.MyApplication
import com.callenia.luyan.article.ArticleDetailActivity
import com.callenia.luyan.home.feedsflow.model.FeedsFlowAdapterEntity
import com.callenia.luyan.util.router.PageRouter

/**
 * 文章
 */
class EventsHolder(view: View) : FeedFlowViewHolder(view) {
    private val viewFlipper: ViewFlipper? = view.findViewById(R.id.view_flipper)
    private val moreButton: TextView = view.findViewById(R.id.tv_more)

    /**
     * A non-EventsModel entity leaves the previous views untouched. Otherwise the flipper is
     * emptied first, so rebinding replaces the titles rather than appending to them.
     */
    override fun bind(item: FeedsFlowAdapterEntity<*>?) {
        (item?.entity as? EventsModel)?.let {model->
            viewFlipper?.removeAllViews()
            model.list?.map { event->
                TextView(itemView.context).apply {
                    text = event.title
                    textSize = 14f
                    setTextColor(ContextCompat.getColor(MyApplication.getInst(), R.color.color_333333))
                    isSingleLine = true
                    ellipsize = TextUtils.TruncateAt.END
                    gravity = Gravity.CENTER_VERTICAL
                    // Each title fills the flipper and keeps to one ellipsized line, so one event
                    // shows at a time.
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    setOnClickListener {
                        it.context.startActivity(ArticleDetailActivity.getCallIntent(it.context, event.id, false))
                    }
                }
            }?.forEach {textView->
                viewFlipper?.addView(textView)
            }

            // Replaced on every bind, so the button always follows the latest model.
            moreButton.setOnClickListener {
                PageRouter.route(itemView.context,model.moreLink)
            }
        }
    }
}
