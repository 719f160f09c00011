/*
 * Tracks one scrollable container at a time, and reports on or drives the view it exposes.
 * setCurrentScrollableContainer must be called first. Until then, or while the container is not an
 * added Fragment, isTop reports true and smoothScrollBy does nothing. isTop dispatches on the
 * concrete view type to a per-type top check, and smoothScrollBy forwards a fling. The companion
 * scrollToTop resets supported view types to their start.
 */
package com.callenia.android.gurukit.utils

import android.view.View
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ScrollView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.callenia.android.baseextensions.convenience.safeCast

import kotlin.jvm.JvmStatic

/**
 * 用来同步ViewPager里的子控件发生的滚动行为
 */
class StockScrollableHelper {

    /**
     * Replaced by each setCurrentScrollableContainer call, and only the latest container is
     * consulted.
     */
    private var mCurrentScrollableContainer: ScrollableContainer? = null

    interface ScrollableContainer {
        fun getScrollableView(): View
        /**
         * Resets whatever view getScrollableView returns; view types the companion does not list
         * are left unchanged.
         */
        fun scrollToTop() {
            StockScrollableHelper.scrollToTop(getScrollableView())
        }
    }

    private val scrollLayoutView: View? //内容可以滚动的view
        get() {
            // The container's view is used only when safeCast to Fragment yields a fragment that
            // is currently added; otherwise this is null.
            return mCurrentScrollableContainer?.takeIf { it.safeCast(Fragment::class)?.isAdded == true }?.getScrollableView()

        }

    val isTop: Boolean
        get() {
            // Having no view counts as being at the top.
            val scrollLayoutView = scrollLayoutView ?: return true

            // NestedScrollView does not extend ScrollView, so it needs its own branch; any
            // unlisted view type counts as top.
            when (scrollLayoutView) {
                is AdapterView<*> -> {
                    return isAdapterViewTop(scrollLayoutView)
                }
                is ScrollView -> {
                    return isScrollViewTop(scrollLayoutView)
                }
                is RecyclerView -> {
                    return isRecyclerViewTop(scrollLayoutView)
                }
                is WebView -> {
                    return isWebViewTop(scrollLayoutView)
                }
                is NestedScrollView -> {
                    return isNestedScrollViewTop(scrollLayoutView)
                }
                else -> {
                    return true
                }
            }
        }

    fun setCurrentScrollableContainer(scrollableContainer: ScrollableContainer) {
        mCurrentScrollableContainer = scrollableContainer
    }

    /**
     * 是否在第一个Item的顶部
     * @param recyclerView recyclerView
     */
    private fun isRecyclerViewTop(recyclerView: RecyclerView?): Boolean {
        if (recyclerView != null && recyclerView.layoutManager != null) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
                val firstVisibleChildCaptureView = recyclerView.getChildAt(0)
                // True when there are no children, or when the first visible position is 0 and
                // that child's top edge is at 0. For example, position 0 with top -12 is partly
                // scrolled and gives false. GridLayoutManager extends LinearLayoutManager and is
                // covered; any other layout manager gives false.
                if (firstVisibleChildCaptureView == null || firstVisiblePos == 0 && firstVisibleChildCaptureView.top == 0) {
                    return true
                }
            }

        }
        return false
    }


    /**
     * 是否在第一个Item的顶部
     * @param adapterView absListView
     */
    private fun isAdapterViewTop(adapterView: AdapterView<*>?): Boolean {
        if (adapterView != null) {
            val firstVisiblePos = adapterView.firstVisiblePosition
            val firstVisibleChildCaptureView = adapterView.getChildAt(0)
            // Same rule as the RecyclerView check, so an empty list counts as top.
            if (firstVisibleChildCaptureView == null || firstVisiblePos == 0 && firstVisibleChildCaptureView.top == 0) {
                return true
            }
        }
        return false
    }

    /**
     * 是否滚动到顶部了
     * @param scrollView scrollView
     * @return true 在顶部 , false 不在顶部
     */
    private fun isScrollViewTop(scrollView: ScrollView?): Boolean {
        // A scrollY of 0 or less counts as top, which also covers overscroll.
        return scrollView != null && scrollView.scrollY <= 0
    }

    /**
     * 是否滚动到顶部了
     * @param scrollView nestedScrollView
     * @return true 在顶部 , false 不在顶部
     */
    private fun isNestedScrollViewTop(scrollView: NestedScrollView?): Boolean {
        return scrollView != null && scrollView.scrollY <= 0
    }

    /**
     * 是否滚动到顶部了
     * @param scrollView webView
     * @return true 在顶部 , false 不在顶部
     */
    private fun isWebViewTop(scrollView: WebView?): Boolean {
        return scrollView != null && scrollView.scrollY <= 0
    }

    /**
     * Flings the current view at the given vertical velocity. A missing view, or a type not listed
     * below, is left untouched.
     */
    fun smoothScrollBy(velocityY: Int) {
        val scrollLayoutView = scrollLayoutView

        if (scrollLayoutView is AbsListView) {
            scrollLayoutView.fling(velocityY)
        } else if (scrollLayoutView is ScrollView) {
            scrollLayoutView.fling(velocityY)
        } else if (scrollLayoutView is RecyclerView) {
            // RecyclerView takes separate x and y velocities; x is 0, so only vertical movement is
            // requested.
            scrollLayoutView.fling(0, velocityY)
        } else if (scrollLayoutView is WebView) {
            scrollLayoutView.flingScroll(0, velocityY)
        }
    }

    companion object {
        @JvmStatic
        fun scrollToTop(scrollableView: View?) {
            scrollableView?.let{
                // RecyclerView jumps to adapter position 0 instead of a pixel offset, while the
                // others move their scroll origin to (0, 0).
                when (it) {
                    is RecyclerView -> it.scrollToPosition(0)
                    is ScrollView -> it.scrollTo(0, 0)
                    is NestedScrollView -> it.scrollTo(0, 0)
                    is WebView -> it.scrollTo(0, 0)
                    else -> {
                        //do nothing
                    }
                }

            }
        }
    }
}
