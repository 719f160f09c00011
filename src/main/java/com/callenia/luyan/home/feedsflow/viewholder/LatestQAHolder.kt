/*
 * Shows one question-and-answer item in the feed through data binding, and is the binding's
 * handler for clicks on the company, the asker or the whole item. bind casts the entity to QAItem,
 * fills the binding, and then sets the question text directly on the view with a leading margin.
 * The navigation methods are called from the layout with the bound QAItem.
 */
package com.callenia.luyan.home.feedsflow.viewholder

import android.text.SpannableString
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.callenia.luyan.R
import com.callenia.luyan.company.CompanyDetailV2Activity
import com.callenia.luyan.databinding.QaListV3ItemBinding
import com.callenia.luyan.home.feedsflow.model.FeedsFlowAdapterEntity
import com.callenia.luyan.mine.PersonInfoActivity
import com.callenia.luyan.network.model.qa.QAItem
import com.callenia.luyan.qAndA.qaDetail.QADetailActivity
import com.callenia.luyan.util.TextUtil

class LatestQAHolder(view: View) : FeedFlowViewHolder(view) {

    private val binding: QaListV3ItemBinding? = DataBindingUtil.bind(view)

    override fun bind(item: FeedsFlowAdapterEntity<*>?) {
        // A null item or a non-QAItem entity returns before anything is bound, so the views keep
        // whatever they showed before.
        val qaItem = item?.entity as? QAItem ?: return
        binding?.handler = this
        binding?.dataModel = qaItem
        // This is true only on an exact match, so a null or differently cased status counts as
        // unanswered.
        binding?.isAnswered = "answered" == qaItem.status
        val tvQuestionDesc = getView<TextView>(R.id.tv_question)
        val spannableString = SpannableString(qaItem.questionDesc)
        // Indent the question text by the width of the "user name：" prefix
        val indent = TextUtil.getTextMeasureLength(tvQuestionDesc.paint, qaItem.questionUserName + "：")
        // LeadingMarginSpan.Standard(indent, 0) indents only the first line; wrapped lines start
        // at the left edge.
        spannableString.setSpan(
                LeadingMarginSpan.Standard(indent, 0),
                0, spannableString.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        tvQuestionDesc.text = spannableString
    }

    fun gotoCompanyDetail(item: QAItem?) {
        // Each handler returns without navigating if the binding could not be created or the item
        // is null.
        val context = binding?.root?.context ?: return
        item ?: return
        // With no company id, the click does nothing.
        item.cid?.let {
            context.startActivity(CompanyDetailV2Activity.getCallIntent(context, it))
        }
    }

    fun gotoUserProfile(item: QAItem?) {
        val context = binding?.root?.context ?: return
        item ?: return
        (item.questionUID)?.let {
            val uid = it.toInt()
            context.startActivity(PersonInfoActivity.getCallIntent(context, it))
        }
    }

    /**
     * This uses itemView's context, so it works even when the binding is null, unlike the other
     * two handlers.
     */
    fun gotoQADetail(item: QAItem?) {
        item ?: return
        itemView.context.startActivity(QADetailActivity.getCallIntent(itemView.context, item))
    }
}
