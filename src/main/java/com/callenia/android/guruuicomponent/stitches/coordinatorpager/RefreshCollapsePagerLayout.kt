/*
 * Stacks a background image container, a pull-to-refresh layout that wraps a QMUI continuous
 * nested scroll layout, and an optional top bar view, in that child order. Children declared in
 * XML are moved into the header of a bottom view. That bottom view is either a single scrolling
 * view or a tabbed pager, picked by the bottomPageMode attribute or by setupContent. Its scroll
 * notifier turns the header scroll offset into a collapse percent, which sets the top bar alpha
 * and is passed to a listener. A refresh runs the current page's pullToRefresh in a main-thread
 * coroutine scope that follows window attachment.
 */
package com.callenia.android.guruuicomponent.stitches.coordinatorpager

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.callenia.android.baseextensions.extensions.visibility
import com.callenia.android.guruuicomponent.color.getColorCompat
import com.callenia.android.guruuicomponent.library.R
import com.callenia.android.guruuicomponent.pulltorefresh.BackgroundImageView
import com.callenia.android.guruuicomponent.pulltorefresh.GlhPullToRefreshLayout
import com.callenia.android.guruuicomponent.stitches.coordinatorpager.abstracts.CoordinatorBottomView
import com.callenia.android.guruuicomponent.utils.DisplayUtil
import com.qmuiteam.qmui.nestedScroll.IQMUIContinuousNestedScrollCommon
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomAreaBehavior
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@Suppress("MemberVisibilityCanBePrivate")
class RefreshCollapsePagerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val coordinatorContainerView: QMUIContinuousNestedScrollLayout
    val pullToRefreshLayout: GlhPullToRefreshLayout
    val backgroundImageView: BackgroundImageView
    private val backgroundImageContainer: FrameLayout
    private val topBackgroundView: View
    var coordinatorBottomView: CoordinatorBottomView? = null
        private set
    /**
     * Only non-null values are applied, so setting null leaves whatever foreground was set before.
     */
    var backgroundImageForegroundColor: Int? = null
        set(value) {
            field = value
            value?.let {
                backgroundImageContainer.foreground = ColorDrawable(it)
            }
        }
    /**
     * Height of the top bar is 48dp plus the status bar height. It sets the top view's height, the
     * pull-to-refresh top margin and part of the background image height.
     */
    private val topViewHeight = DisplayUtil.dip2px(48) + DisplayUtil.getStatusBarHeight()
    // 是否开启顶部背景色
    var hasTopView = true
        set(value) {
            field = value
            setupTopViewBackgroundView()
        }
    var isBackgroundImageEnabled: Boolean = true
        set(value) {
            field = value
            backgroundImageView.visibility = value.visibility
        }
    var roundCorner: Boolean = true
        set(value) {
            field = value
            coordinatorBottomView?.roundCorner = value
        }
    var headerCollapsePercent: Float? = null
    var headerCollapseListener: ((Float) -> Unit)? = null
    private var topViewBackground = Color.WHITE
    private var isTopViewBackgroundAutoAlpha: Boolean = true
    var backgroundImageBottomOffset = 0
        set(value) {
            field = value
            setupBackgroundImageHeight()
        }
    /**
     * A detach cancels this scope and the next attach replaces it, so a reference kept across a
     * detach points to a cancelled scope.
     */
    var viewScope = CoroutineScope(Job() + Dispatchers.Main)
    var isLightBackground = false
        set(value) {
            field = value
            pullToRefreshLayout.isLightBackground = value
        }
    private var isReverseAutoAlpha: Boolean = false
    var onPageSelectedListener: ((Int) -> Unit)? = null
        set(value) {
            field = value
            coordinatorBottomView?.onPageSelected = value ?: {}
        }
    private var tabSpace = 0

    // 1 为固定模式，0 为滚动模式
    private var tabScrollModel = 1

    /**
     * Only a non-null value that differs from the current one rebuilds the bottom view; null or
     * the same value does nothing. The rebuild keeps the old header children and re-runs the inner
     * setup.
     */
    private var bottomPageSingle: Boolean? = null
        set(value) {
            if (field != value && value != null) {
                field = value
                // Header children are read from the old bottom view before it is replaced, so
                // loadChildren can move them into the new header.
                val children = (coordinatorBottomView?.headerView as? ViewGroup?)?.children?.toList()
                coordinatorBottomView = if (value) {
                    CoordinatorScrollBottomView(context)
                } else {
                    val pagerBottomView = CoordinatorPagerBottomView(context)
                    pagerBottomView.tabLayout.setMode(tabScrollModel)
                    // Mode 0 is the scroll mode, which also gets a 20dp left padding and the tab
                    // spacing from the qmui_tab_space attribute (24dp by default).
                    if (tabScrollModel == 0) {
                        pagerBottomView.tabLayout.setPadding(DisplayUtil.dip2px(20), 0, 0, 0)
                        pagerBottomView.tabLayout.setItemSpaceInScrollMode(tabSpace)
                    }
                    pagerBottomView
                }
                // The roundCorner setter only reached the previous bottom view, so the new one is
                // given the current value here.
                coordinatorBottomView?.roundCorner = roundCorner
                loadChildren(children)
                setupInnerView()
                setupBackgroundImageHeight()
            }
        }

    init {
        coordinatorContainerView = QMUIContinuousNestedScrollLayout(context)
        pullToRefreshLayout = GlhPullToRefreshLayout(context, attrs, defStyleAttr)
        backgroundImageView = BackgroundImageView(context)
        backgroundImageContainer = FrameLayout(context)
        topBackgroundView = View(context)
        pullToRefreshLayout.pullingBackground = backgroundImageView
        pullToRefreshLayout.isLightBackground = false
        backgroundImageContainer.addView(backgroundImageView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(backgroundImageContainer, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(pullToRefreshLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(topBackgroundView, LayoutParams.MATCH_PARENT, topViewHeight)
        // The nested scroll layout sits inside the pull-to-refresh layout, so the pull gesture
        // covers the whole scrolling content.
        pullToRefreshLayout.addView(coordinatorContainerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        val array = context.obtainStyledAttributes(attrs, R.styleable.RefreshCollapsePagerLayout)
        val bottomPageMode = array.getInt(R.styleable.RefreshCollapsePagerLayout_bottomPageMode, 0)
        array.recycle()

        val tabArray = context.obtainStyledAttributes(attrs, com.qmuiteam.qmui.R.styleable.QMUITabSegment)
        tabScrollModel = tabArray.getInt(com.qmuiteam.qmui.R.styleable.QMUITabSegment_qmui_tab_mode, 1)
        tabSpace = tabArray.getDimensionPixelSize(
            com.qmuiteam.qmui.R.styleable.QMUITabSegment_qmui_tab_space,
            DisplayUtil.dip2px(24)
        )
        tabArray.recycle()
        topViewBackground = context.getColorCompat(R.color.bg_medium_color)

        // Mode 0 gives a pager and 1 a single scroll view. Any other value gives null, which
        // leaves no bottom view until setupContent picks one.
        bottomPageSingle = when (bottomPageMode) {
            0 -> false
            1 -> true
            else -> null
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        loadChildren()
    }

    /**
     * With no list given, the children declared in XML are used: all children past the first
     * three, which init added itself.
     */
    private fun loadChildren(children: List<View>? = null) {
        val bottomView = coordinatorBottomView ?: return
        val headerChildren = children ?: this.children.toList().drop(3)

        headerChildren.forEach { childView ->
            (childView.parent as? ViewGroup?)?.removeView(childView)
            bottomView.addHeaderView(childView)
        }
    }

    private fun setupInnerView() {
        backgroundImageForegroundColor?.let {
            backgroundImageContainer.foreground = ColorDrawable(it)
        }
        // The QMUI bottom area behavior attached here lets the bottom view take part in the
        // continuous nested scrolling.
        coordinatorContainerView.setBottomAreaView(coordinatorBottomView?.view, CoordinatorLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            behavior = QMUIContinuousNestedBottomAreaBehavior()
        })
        coordinatorBottomView?.view?.injectScrollNotifier(object : IQMUIContinuousNestedScrollCommon.OnScrollNotifier {
            override fun notify(innerOffset: Int, innerRange: Int) {
                val headerView: View? = coordinatorBottomView?.headerView
                // Example: with a 300px header, a 60px sticky item and an offset of 120, the
                // percent is 120 / 240 = 0.5; an offset of 300 gives 1.25, capped to 1. Without a
                // header the percent is 1.
                val percent = if (headerView != null) {
                    (innerOffset / (headerView.height - (coordinatorBottomView?.stickyItemHeight ?: 0)).toFloat()).coerceAtMost(1f)
                } else {
                    1f
                }
                headerCollapsePercent = percent
                // 目前的顶部背景色透明度需要这个回调来实现（实际是滚动）
                if (isTopViewBackgroundAutoAlpha) {
                    topBackgroundView.alpha = if (isReverseAutoAlpha) {
                        1f - percent
                    } else {
                        percent
                    }
                }
                headerCollapseListener?.invoke(percent)
            }

            override fun onScrollStateChange(view: View, newScrollState: Int) {

            }
        })
        // When the refresh layout does not finish by itself, the refresh is finished here after
        // the current page's pullToRefresh returns.
        pullToRefreshLayout.onRefresh = {
            viewScope.launch {
                coordinatorBottomView?.currentItemView?.pullToRefresh()
                if (!pullToRefreshLayout.isAutoFinish) {
                    pullToRefreshLayout.finishRefresh()
                }
            }
        }
        setupTopViewBackgroundView()
    }

    private fun setupTopViewBackgroundView() {
        // The top margin moves the content below the top bar, and drops to 0 when the bar is
        // hidden.
        pullToRefreshLayout.updateLayoutParams<LayoutParams> {
            topMargin = if (hasTopView) {
                topViewHeight
            } else {
                0
            }
        }
        topBackgroundView.run {
            visibility = hasTopView.visibility
            setBackgroundColor(topViewBackground)
            // The alpha starts from the last collapse percent, or from 0 before any scroll has
            // been reported. It is a fixed 1 when auto alpha is off.
            alpha = (headerCollapsePercent ?: 0f).let {
                if (isTopViewBackgroundAutoAlpha) {
                    if (isReverseAutoAlpha) {
                        1f - it
                    } else {
                        it
                    }
                } else {
                    1f
                }
            }
        }
    }

    /**
     * @param singleMode true为单页面模式，false为多页面模式
     */
    fun setupContent(
        fragmentManager: FragmentManager,
        fragments: List<Fragment>,
        tabTitles: List<String>? = null,
        singleMode: Boolean? = null
    ) {
        // If either the current mode or the argument is set, the argument wins, and a null
        // argument keeps the current mode. If neither is set, the pager mode is the default.
        // Example: bottomPageMode 2 with no argument gives false, so a pager is built.
        var single: Boolean? = when {
            this.bottomPageSingle != null || singleMode != null -> {
                singleMode
            }
            else -> false
        }
        // A value equal to the current mode becomes null, so the setter does not rebuild the
        // bottom view.
        if (single != null && this.bottomPageSingle == single) {
            single = null
        }
        bottomPageSingle = single
        // Calls on a null bottom view are skipped, so content is only set once a mode has been
        // resolved.
        coordinatorBottomView?.setupContent(fragmentManager, fragments, tabTitles)
        // The listener is applied again here, because a rebuild in the setter replaced the bottom
        // view that held the earlier one.
        coordinatorBottomView?.onPageSelected = onPageSelectedListener ?: {}
    }

    fun setTopViewBackground(@ColorInt topViewBackground: Int, isAutoAlpha: Boolean = false, isReverseAutoAlpha: Boolean = false) {
        this.topViewBackground = topViewBackground
        isTopViewBackgroundAutoAlpha = isAutoAlpha
        this.isReverseAutoAlpha = isReverseAutoAlpha

        setupTopViewBackgroundView()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A scope cancelled by an earlier detach cannot launch new work, so a fresh one is made
        // here.
        if (!viewScope.isActive) {
            viewScope = CoroutineScope(Job() + Dispatchers.Main)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewScope.cancel(CancellationException())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The size is recomputed after measuring, because it uses the top container's
        // measuredHeight.
        setupBackgroundImageHeight()
    }

    // 背景图高度 = 顶部容器高度 + 顶部栏高度 + 底部偏移
    private fun setupBackgroundImageHeight() {
        // Example: a top container of 400px, plus the top bar height when the bar is shown, plus
        // backgroundImageBottomOffset gives the image height. An absent bottom view counts as 0.
        val topContainerHeight = coordinatorBottomView?.topContainerView?.measuredHeight ?: 0
        backgroundImageView.setupHeight(topContainerHeight + (if (hasTopView) topViewHeight else 0) + backgroundImageBottomOffset)
    }
}
