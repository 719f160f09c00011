/*
 * Gives BaseQuickAdapter's load-more footer a layout resource and the ids of its loading, failed
 * and ended child views, which the library shows or hides as the load state changes.
 */
package com.callenia.android.guruuicomponent.recyclerview.adapter

import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.callenia.android.guruuicomponent.library.R

class GuruLoadMoreFooter : LoadMoreView() {
    override fun getLayoutId(): Int {
        return R.layout.feedsflow_footer
    }

    override fun getLoadingViewId(): Int {
        return R.id.load_more_loading_view
    }

    override fun getLoadFailViewId(): Int {
        return R.id.load_more_load_fail_view
    }

    override fun getLoadEndViewId(): Int {
        return R.id.load_more_load_end_view
    }
}
