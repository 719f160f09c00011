/*
 * Declares what a coordinator pager's bottom panel exposes: a QMUI nested-scroll bottom delegate
 * layout, the selected page position and its refresh page, and a setupContent call that takes
 * fragments with optional tab titles.
 */
package com.callenia.android.guruuicomponent.stitches.coordinatorpager.abstracts

import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomDelegateLayout

interface CoordinatorBottomView {
    val view: QMUIContinuousNestedBottomDelegateLayout
    var currentPosition: Int
    /**
     * Nullable, so callers must handle the case where no current page is set.
     */
    var currentItemView: CoordinatorRefreshPage?
    val stickyItemHeight: Int
    var onPageSelected: (position: Int) -> Unit

    /**
     * 底部视图是否支持顶部，圆角显示，为false时使用直角，若为true，则有圆角显示
     */
    var roundCorner: Boolean

    /**
     * 获取顶部容器视图
     */
    val topContainerView: View

    /**
     * 获取头部视图
     */
    val headerView: View

    /**
     * 添加头部视图
     */
    fun addHeaderView(view: View)

    /**
     * 设置内容视图
     * @param fragmentManager FragmentManager
     * @param fragments List<Fragment>
     * @param tabTitles List<String>?
     */
    fun setupContent(fragmentManager: FragmentManager, fragments: List<Fragment>, tabTitles: List<String>? = null)
}
