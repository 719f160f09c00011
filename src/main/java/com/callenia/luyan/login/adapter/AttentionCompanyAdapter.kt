/*
 * Binds each recommended company into an attention_company_item row, loading its logo with Glide,
 * showing its title and subscriber count with a fixed suffix, and marking the check icon from the
 * item's selected flag.
 */
package com.callenia.luyan.login.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.luyan.R
import com.callenia.luyan.network.model.user.RecommendCompanyItem

class AttentionCompanyAdapter : BaseQuickAdapter<RecommendCompanyItem, BaseViewHolder>(R.layout.attention_company_item) {

    override fun convert(helper: BaseViewHolder, item: RecommendCompanyItem?) {
        Glide.with(mContext).load(item?.logoUrl).into(helper.getView<ImageView>(R.id.iv_company_logo))
        helper.setText(R.id.tv_company_name, item?.title)
                ?.setText(R.id.tv_company_subscribed, "${item?.subscriberCount}人关注")
        // A null item or a null selected flag compares unequal to true, so the check icon shows as
        // unselected.
        helper.getView<ImageView>(R.id.iv_check)?.isSelected = item?.selected == true
    }

}
