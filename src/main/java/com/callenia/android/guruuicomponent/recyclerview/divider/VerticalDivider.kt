/*
 * Draws a thin line under each item of a list laid out by a vertical LinearLayoutManager, skipping
 * the first avoidHeaderCount and last avoidFooterCount adapter positions. getItemOffsets reserves
 * mDividerHeight pixels below each item in that range. onDraw fills that space with mPaint, inset
 * by the item's margins and the start and end paddings. The constructors set colour, height and
 * padding directly, while build fills a VerticalDividerConfigs and passes it to the configs
 * constructor.
 */
package com.callenia.android.guruuicomponent.recyclerview.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenia.android.guruuicomponent.color.getColorCompat
import com.callenia.android.guruuicomponent.library.R
import com.callenia.android.guruuicomponent.utils.DisplayUtil

class VerticalDivider : RecyclerView.ItemDecoration {

    private var mDividerHeight = 0
    private var mPaddingStart = 0
    private var mPaddingEnd = 0
    /**
     * Default height in dp, which the context constructor converts to pixels. The default padding
     * of 0 dp gives no inset.
     */
    private val mDefaultHeight = 0.5f
    private var mDefaultPadding = 0f
    private var mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private var avoidHeaderCount = 0
    private var avoidFooterCount = 0


    constructor(context: Context) {
        mPaint.color = getColorCompat(context, R.color.border_weak_color)
        mDividerHeight = DisplayUtil.dip2px(mDefaultHeight).toInt()
        mPaddingStart = DisplayUtil.dip2px(mDefaultPadding).toInt()
        mPaddingEnd = mPaddingStart
    }

    constructor(context: Context, @ColorInt colorInt: Int) : this(context) {
        mPaint.color = colorInt
    }

    constructor(context: Context, @ColorInt colorInt: Int, height: Int) : this(context, colorInt) {
        mDividerHeight = height
    }

    /**
     * Uses the same padding on both ends.
     */
    constructor(context: Context, @ColorInt colorInt: Int, height: Int, padding: Int) : this(
        context,
        colorInt,
        height,
        padding,
        padding
    )

    /**
     * Takes no context, so nothing comes from resources; every value is passed in.
     */
    constructor(
        @ColorInt colorInt: Int,
        height: Int,
        paddingStart: Int,
        paddingEnd: Int
    ) {
        mPaint.color = colorInt
        mPaddingStart = paddingStart
        mPaddingEnd = paddingEnd
        mDividerHeight = height
    }

    /**
     * Chains through the context constructor, so its defaults are set first and then replaced.
     */
    constructor(context: Context, @ColorInt colorInt: Int, height: Int, paddingStart: Int, paddingEnd: Int) : this(
        context,
        colorInt,
        height
    ) {
        mPaddingStart = paddingStart
        mPaddingEnd = paddingEnd
    }

    /**
     * Only this constructor sets the header and footer counts; the others leave them at 0.
     */
    constructor(configs: VerticalDividerConfigs) {
        mDividerHeight = configs.dividerHeight
        mPaddingStart = configs.paddingStart
        mPaddingEnd = configs.paddingEnd
        avoidHeaderCount = configs.avoidHeaderCount
        avoidFooterCount = configs.avoidFooterCount
        mPaint.color = configs.dividerColor
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val llm = parent.layoutManager
        if (llm !is LinearLayoutManager || llm.orientation != LinearLayoutManager.VERTICAL) {
            return
        }
        //最后一个
        val lastIndex = (parent.adapter?.itemCount ?: 0) - 1 - avoidFooterCount
        val itemAdapterIndex = parent.getChildAdapterPosition(view)
        // An empty adapter gives -1 here, so no item is in range.
        if (lastIndex < avoidHeaderCount) {
            return
        }
        // Also excludes a child without an adapter position (-1), as long as avoidHeaderCount is
        // not negative.
        if (itemAdapterIndex !in avoidHeaderCount..lastIndex) {
            return
        }
        outRect.bottom = mDividerHeight

    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        //最后一个
        val lastIndex = (parent.adapter?.itemCount ?: 0) - 1 - avoidFooterCount
        if (lastIndex < avoidHeaderCount) {
            return
        }
        for (i in 0 until parent.childCount) {
            val childView = parent.getChildAt(i)
            val itemAdapterIndex = parent.getChildAdapterPosition(childView)
            if (itemAdapterIndex !in avoidHeaderCount..lastIndex) {
                continue
            }
            val layoutParams = childView.layoutParams as RecyclerView.LayoutParams
            // Padding is applied to the left and right edges whatever the layout direction.
            val startX = childView.left + layoutParams.leftMargin + mPaddingStart
            val stopX = childView.right - layoutParams.rightMargin - mPaddingEnd
            //线的位置
            val startY = childView.bottom + layoutParams.bottomMargin
            c.drawRect(
                startX.toFloat(),
                startY.toFloat(),
                stopX.toFloat(),
                (startY + mDividerHeight).toFloat(),
                mPaint
            )
        }
    }

    class VerticalDividerConfigs(context: Context) {
        var avoidHeaderCount = 0
        var avoidFooterCount = 0
        var paddingEnd = 0
        var paddingStart = 0
        /**
         * These defaults match the context constructor: 0.5 dp height, border_weak_color and no
         * padding.
         */
        var dividerHeight = DisplayUtil.dip2px(0.5f).toInt()
        var dividerColor = getColorCompat(context, R.color.border_weak_color)

    }

    companion object {
        /**
         * Applies buildConfig to fresh defaults, e.g. build(context) { avoidHeaderCount = 1 },
         * then builds the divider.
         */
        fun build(context: Context, buildConfig: VerticalDividerConfigs.() -> Unit): VerticalDivider {
            val verticalDividerConfigs = VerticalDividerConfigs(context)
            verticalDividerConfigs.apply(buildConfig)
            return VerticalDivider(verticalDividerConfigs)

        }
    }
}
