/*
 * Binds each company search result to a row, loading its logo with Glide, showing its title and
 * intro, and registering the name view so taps reach the adapter's child-click listener.
 */
package com.callenia.luyan.qAndA.qaSearchCompany

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.luyan.R
import com.callenia.luyan.company.model.CompanyInfo

class QaSearchResultAdapter(data: ArrayList<CompanyInfo>) : BaseQuickAdapter<CompanyInfo, BaseViewHolder>(R.layout.item_qa_company_search, data) {
    override fun convert(helper: BaseViewHolder, item: CompanyInfo?) {
        // The safe calls pass null for a null item instead of throwing.
        Glide.with(mContext).load(item?.logoUrl).fitCenter().into(helper.getView<ImageView>(R.id.iv_company_logo))
        helper.setText(R.id.tv_company_name, item?.title)
        helper.setText(R.id.tv_company_desc, item?.intro)
        helper.addOnClickListener(R.id.tv_company_name)
    }

}
