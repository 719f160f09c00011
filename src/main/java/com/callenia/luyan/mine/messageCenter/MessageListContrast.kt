/*
 * Contract between a message-list screen and its presenter. The View exposes setters for the
 * title, the refresh, load-more, empty-state and loading indicators, and its Activity. The
 * Presenter loads data, handles menu clicks and supplies a typed adapter.
 */
package com.callenia.luyan.mine.messageCenter

import android.app.Activity
import com.callenia.luyan.base.BasePresenter
import com.callenia.luyan.base.BaseView
import com.callenia.luyan.base.GLHBaseAdapter

interface MessageListContrast {
    interface View : BaseView<Presenter<*>?> {

        fun setTitle(title: String)

        fun setIsRefreshing(isRefreshing: Boolean)

        fun setIsLoadingMore(isLoadingMore: Boolean)

        fun setNoDataVisible(visible: Boolean)

        fun setNoDataTips(tips: String)

        fun setPullToRefreshEnabled(enabled: Boolean)

        fun setLoadMoreEnabled(enabled: Boolean)

        fun getActivity(): Activity

        fun setLoadingVisible(visible :Boolean)
    }

    interface Presenter<T> : BasePresenter {

        fun loadData(isRefresh: Boolean)

        fun setOnMenuItemClick(v: MessageListContrast.View, position: Int)

        /**
         * Nullable, so a presenter may have no adapter to offer.
         */
        fun getAdapter(): GLHBaseAdapter<T>?
    }
}
