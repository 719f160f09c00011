/*
 * Robolectric checks of component rules on the application context. They cover an activity hosting
 * the fragment class named in its intent, stock colour choice, image URL rewriting, badge capping,
 * entrance grid rebuilding, the refresh header's text through its states, and stored article read
 * positions.
 */
package com.callenia.android.guruuicomponent

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import com.callenia.android.baseextensions.tools.ContextProvider
import com.callenia.android.guruuicomponent.article.ArticleReadPositionUtil
import com.callenia.android.guruuicomponent.color.StockColorKit
import com.callenia.android.guruuicomponent.functionbarwidgets.BadgedImageView
import com.callenia.android.guruuicomponent.imageload.util.ImageUrlProcessor
import com.callenia.android.guruuicomponent.library.databinding.LayoutRefreshHeaderBinding
import com.callenia.android.guruuicomponent.popup.ContentDeleteBottomPopUpFragment
import com.callenia.android.guruuicomponent.pulltorefresh.GlhPullToRefreshLayout
import com.callenia.android.guruuicomponent.toolbar.FragmentNavigableActivity
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UiRulesTest {
    private val context = RuntimeEnvironment.getApplication().also { ContextProvider.context = it }

    @Test
    fun theActivityHostsTheFragmentNamedInItsIntent() {
        val intent = FragmentNavigableActivity.getCallIntent(context, ContentDeleteBottomPopUpFragment::class, Bundle().apply { putString("k", "v") })
        val activity = Robolectric.buildActivity(FragmentNavigableActivity::class.java, intent).setup().get()
        // The activity's fragment sits behind a reference that get() unwraps; the test checks that
        // it was added and kept the bundle's k=v argument.
        val fragment = activity.fragment?.get()
        assertTrue(fragment is ContentDeleteBottomPopUpFragment && fragment.isAdded)
        assertEquals("v", fragment?.arguments?.getString("k"))
    }

    @Test
    fun colourAndSizeConversions() {
        // A current above the reference gets one colour and a current below it gets another; a NaN
        // change and a null current share the same fallback colour.
        assertEquals(Color.parseColor("#ff4040"), StockColorKit.colorForCurrent(10.5, 10.0))
        assertEquals(Color.parseColor("#1eb955"), StockColorKit.colorForCurrent(9.5, 10.0))
        assertEquals(Color.parseColor("#999999"), StockColorKit.colorForChange(Double.NaN))
        assertEquals(Color.parseColor("#999999"), StockColorKit.colorForCurrent(null, 10.0))
        // A width of 5000 is capped to 4096 and a negative height becomes 0 in the appended
        // resize, with quality 80 and WebP format added.
        assertEquals(
            "https://a.example/p.png?x-oss-process=image/resize,m_mfit,h_0,w_4096/quality,Q_80/format,webp",
            ImageUrlProcessor.process("https://a.example/p.png", 5000, -3)
        )
        // A URL already marked @2x comes back unchanged.
        assertEquals("https://a.example/p@2x.png", ImageUrlProcessor.process("https://a.example/p@2x.png", 10, 10))
        val badge = BadgedImageView(context)
        badge.badgeText = "120"
        // Counts above 99 show as 99+, and a count of 0 turns the badge off.
        assertEquals("99+", badge.badgeText)
        badge.badgeText = "0"
        assertEquals(false, badge.enableBadge)
        // the same four entrances set up again in two columns: two rows and the divider between them
        val entrances = (1..4).map { com.callenia.android.guruuicomponent.feedsflow.widget.FeedsFlowEntranceView.EntranceModel(null, "入口$it", null) }
        val grid = com.callenia.android.guruuicomponent.feedsflow.widget.FeedsFlowEntranceView(context)
        grid.setup(entrances, columnCount = 4, callback = null)
        grid.setup(entrances, columnCount = 2, callback = null)
        // The count of 3 also shows that the second setup replaced the four-column layout rather
        // than adding to it.
        assertEquals(3, grid.childCount)
    }

    @Test
    fun refreshHeaderMovesFromPullToReleaseToRefreshing() {
        val binding = LayoutRefreshHeaderBinding.inflate(LayoutInflater.from(context))
        with(GlhPullToRefreshLayout) { binding.setupWithGlhStyle(true) }
        // A pull of 30 against 100 gives the pull prompt, 120 past 100 gives the release prompt,
        // and doRefresh gives the refreshing text in #333333.
        binding.root.onPull(30, 100, 0)
        assertEquals("下拉刷新", binding.tvTips.text.toString())
        binding.root.onPull(120, 100, 20)
        assertEquals("释放立即刷新", binding.tvTips.text.toString())
        binding.root.doRefresh()
        assertEquals("正在刷新…", binding.tvTips.text.toString())
        assertEquals(Color.parseColor("#333333"), binding.tvTips.currentTextColor)
    }

    @Test
    fun articlesReopenWhereTheyWereLeftAndOnlyTheNewestHundredAreKept() {
        class Article(offset: Int) : QMUIContinuousNestedScrollLayout(context) {
            var offset = offset
            override fun saveScrollInfo(bundle: Bundle) = bundle.putInt("offset", offset)
            override fun restoreScrollInfo(bundle: Bundle?) { offset = bundle!!.getInt("offset", -1) }
        }
        (1..101).forEach { ArticleReadPositionUtil.save(Article(it * 10), it) }
        val reopened = Article(0).also { ArticleReadPositionUtil.restore(it, 7) }
        assertEquals(70, reopened.offset)
        // Article 1, the oldest of the 101, was dropped, so restore leaves the offset at 5 rather
        // than reading the -1 default.
        val dropped = Article(5).also { ArticleReadPositionUtil.restore(it, 1) }
        assertEquals(5, dropped.offset)
    }
}
