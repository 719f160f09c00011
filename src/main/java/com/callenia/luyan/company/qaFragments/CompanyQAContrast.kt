/*
 * Declares the contract between the company question list screen and its presenter. The presenter
 * pages items into a GLHBaseAdapter and handles want-to-ask toggles, and the view exposes loading,
 * empty-state and paging switches.
 */
package com.callenia.luyan.company.qaFragments

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.callenia.luyan.base.BasePresenter
import com.callenia.luyan.base.BaseView
import com.callenia.luyan.base.GLHBaseAdapter

interface CompanyQAContrast {

    interface Presenter<T> : BasePresenter {

        fun loadData(isRefresh: Boolean)
        val adapter: GLHBaseAdapter<T>
        fun cancelQuestion(id: Int)
        fun wantQuestion(id: Int, animView: ImageView?)
    }

    interface View : BaseView<Presenter<*>?> {

        fun setPullToRefreshEnabled(enabled: Boolean)
        fun setLoadMoreEnabled(enabled: Boolean)
        fun setNoDataVisible(visible: Boolean)
        fun setNoDataTips(tip: String)
        fun setIsRefreshing(refreshing: Boolean)
        fun setIsLoadingMore(loadingMore: Boolean)
        /**
         * Can be null; presenter calls made through ?. skip their action in that case.
         */
        fun getContext(): FragmentActivity?
        fun setLoadingVisible(visible: Boolean)
    }
}
