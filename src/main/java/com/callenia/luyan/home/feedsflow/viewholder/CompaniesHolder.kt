package com.callenia.luyan.home.feedsflow.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callenia.android.guruuicomponent.recyclerview.divider.HorizonDivider
import com.callenia.android.guruuicomponent.utils.DisplayUtil
import com.callenia.luyan.R
import com.callenia.luyan.api.bean.CompanyRecommend
import com.callenia.luyan.home.adapter.HomeCompanyAdapter
import com.callenia.luyan.home.feedsflow.model.FeedsFlowAdapterEntity
import com.callenia.luyan.util.router.PageRouter

// 首页热门公司
class CompaniesHolder(view: View) : FeedFlowViewHolder(view) {

    private val recyclerView: RecyclerView = view.findViewById<RecyclerView>(R.id.recycler_view).apply {
        // Only one divider, however often the holder is set up.
        if (itemDecorationCount <= 0) {
            addItemDecoration(HorizonDivider(DisplayUtil.dip2px(8), DisplayUtil.dip2px(16)))
        }
    }
    private val adapter = HomeCompanyAdapter(R.layout.home_page_company_item, false)

    init {
        // A tap on a company card opens that company; it reads the item at tap time.
        adapter.setOnItemChildClickListener { _, childView, position ->
            if (childView.id == R.id.layout_item) {
                PageRouter.openCompany(childView.context, adapter.getItem(position)?.cid)
            }
        }
    }

    /**
     * Elements that are not CompanyRecommend are dropped.
     */
    override fun bind(item: FeedsFlowAdapterEntity<*>?) {
        val data = (item?.entity as? List<*>)?.filterIsInstance(CompanyRecommend::class.java)
        // The adapter is attached on the first bind and reused after that.
        if (recyclerView.adapter == null) {
            recyclerView.adapter = adapter
        }
        adapter.setNewData(data)
    }
}
