/*
 * Builds the lower half of a collapsing pager. The base class stacks a header container (and, in
 * the pager variant, a tab bar) into a top container. It hands that top container and a page frame
 * to a QMUI nested-scroll delegate layout as its header and content. The page frame reports no
 * scroll of its own, so nested scrolling moves only the top part. The sticky height decides how
 * much of the top stays visible: nothing for the single-page variant, and the tab bar's height for
 * the pager variant. Both variants call select on setup and on page changes to record the position
 * and the current refreshable page.
 */
package com.callenia.android.guruuicomponent.stitches.coordinatorpager

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.callenia.android.guruuicomponent.library.R
import com.callenia.android.guruuicomponent.stitches.coordinatorpager.abstracts.CoordinatorBottomView
import com.callenia.android.guruuicomponent.stitches.coordinatorpager.abstracts.CoordinatorRefreshPage
import com.qmuiteam.qmui.nestedScroll.IQMUIContinuousNestedBottomView
import com.qmuiteam.qmui.nestedScroll.IQMUIContinuousNestedScrollCommon
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomDelegateLayout
import com.qmuiteam.qmui.widget.tab.QMUITabSegment

/**
 * Lower part of a RefreshCollapsePagerLayout: a header that scrolls away, then the pages. The
 * pages fill the space left, so all scrolling is the header's.
 */
abstract class BaseCoordinatorBottomView(context: Context) : CoordinatorBottomView {
    /**
     * Views from addHeaderView go here; in the pager variant they stay above the tab bar, because
     * this container is the first child of topContainerView.
     */
    override val headerView = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    override val topContainerView = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(headerView)
    }
    /**
     * A generated ID is needed because fragment transactions find their container by ID.
     */
    protected val pages: FrameLayout = PageContainer(context).apply { id = View.generateViewId() }
    override val view: QMUIContinuousNestedBottomDelegateLayout = object : QMUIContinuousNestedBottomDelegateLayout(context) {
        override fun onCreateHeaderView(): View = topContainerView
        override fun onCreateContentView(): View = pages
        // This is read each time it is asked for, so the pager variant reports the tab bar's
        // current measured height.
        override fun getHeaderStickyHeight(): Int = stickyItemHeight
    }
    override var currentPosition = 0
    override var currentItemView: CoordinatorRefreshPage? = null
    override var onPageSelected: (position: Int) -> Unit = {}
    override var roundCorner = true
        set(value) {
            field = value
            // Switches between the rounded background drawable and a flat colour.
            view.setBackgroundResource(if (value) R.drawable.bg_white_101000 else R.color.bg_medium_color)
        }

    init {
        // Property initializers do not run custom setters, so assigning the value to itself
        // applies the default background when the view is built.
        roundCorner = roundCorner
    }

    override fun addHeaderView(view: View) {
        headerView.addView(view)
    }

    protected fun select(position: Int, fragments: List<Fragment>) {
        currentPosition = position
        // as? yields null both for a fragment that is not a CoordinatorRefreshPage and for a
        // position past the list.
        currentItemView = fragments.getOrNull(position) as? CoordinatorRefreshPage
        onPageSelected(position)
    }

    /** The pages' frame: it does not scroll itself, so it reports no scroll range. */
    private class PageContainer(context: Context) : FrameLayout(context), IQMUIContinuousNestedBottomView {
        /**
         * Scroll handed down to the frame is dropped, since it has nothing to scroll.
         */
        override fun consumeScroll(dyUnconsumed: Int) = Unit
        override fun smoothScrollYBy(dy: Int, duration: Int) = Unit
        override fun stopScroll() = Unit
        /**
         * Reports the library's constant for content tall enough to scroll, together with a scroll
         * range of 0 below, so that no offset is ever kept inside the frame.
         */
        override fun getContentHeight(): Int = IQMUIContinuousNestedBottomView.HEIGHT_IS_ENOUGH_TO_SCROLL
        override fun getCurrentScroll(): Int = 0
        override fun getScrollOffsetRange(): Int = 0
        override fun injectScrollNotifier(notifier: IQMUIContinuousNestedScrollCommon.OnScrollNotifier?) = Unit
        override fun saveScrollInfo(bundle: Bundle) = Unit
        override fun restoreScrollInfo(bundle: Bundle) = Unit
    }
}

/** One page, shown without tabs. */
class CoordinatorScrollBottomView(context: Context) : BaseCoordinatorBottomView(context) {
    override val stickyItemHeight = 0

    override fun setupContent(fragmentManager: FragmentManager, fragments: List<Fragment>, tabTitles: List<String>?) {
        // With an empty list nothing is shown and select is never called.
        val page = fragments.firstOrNull() ?: return
        // commitAllowingStateLoss lets the replace go through even after state is saved; the cost
        // is that the change may be missing after a restore.
        fragmentManager.beginTransaction().replace(pages.id, page).commitAllowingStateLoss()
        // Only the first fragment is shown, so the position is always 0.
        select(0, fragments)
    }
}

/** Several pages under a tab bar that stays at the top once the header has scrolled away. */
class CoordinatorPagerBottomView(context: Context) : BaseCoordinatorBottomView(context) {
    val tabLayout = QMUITabSegment(context)
    private val pager = ViewPager(context).apply { id = View.generateViewId() }

    init {
        // The tab bar goes after the header container, at the height given by
        // coordinator_tab_height.
        topContainerView.addView(tabLayout, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, context.resources.getDimensionPixelSize(R.dimen.coordinator_tab_height)))
        // The pager is the page frame's only child.
        pages.addView(pager)
    }

    /**
     * Measured height, so the value is 0 until the tab bar has been laid out.
     */
    override val stickyItemHeight get() = tabLayout.height

    override fun setupContent(fragmentManager: FragmentManager, fragments: List<Fragment>, tabTitles: List<String>?) {
        // With this behaviour only the current fragment reaches the resumed state; the others stay
        // started.
        pager.adapter = object : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = fragments.size
            override fun getItem(position: Int) = fragments[position]
            // A missing title gives null instead of throwing.
            override fun getPageTitle(position: Int) = tabTitles?.getOrNull(position)
        }
        // Clearing first stops a repeated setupContent from stacking listeners that would report
        // an old fragment list. It has to happen before setupWithViewPager, which adds the tab
        // bar's own listener.
        pager.clearOnPageChangeListeners()
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position, fragments)
        })
        tabLayout.setupWithViewPager(pager)
        // Page-change listeners do not fire for the page already shown, so the starting page is
        // selected here by hand.
        select(pager.currentItem, fragments)
    }
}
