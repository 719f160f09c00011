/*
 * Draws group headers for a RecyclerView whose items the callback sorts into groups by id and
 * gives label text. getItemOffsets leaves a topGap space above the first item of each group with a
 * non-blank label. onDraw paints a band with the uppercased label into that space. onDrawOver
 * paints a band pinned at the top of the list, which is pushed up as the group's last item scrolls
 * away.
 */
package com.callenia.android.guruuicomponent.recyclerview.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callenia.android.guruuicomponent.color.getColorCompat
import com.callenia.android.guruuicomponent.library.R
import com.callenia.android.guruuicomponent.textview.FontManager
import com.callenia.android.guruuicomponent.utils.DisplayUtil

class SectionDecoration(val mContext: Context, val callback: DecorationCallback) :
    RecyclerView.ItemDecoration() {
    /**
     * labelSize, labelColor and bgColor are read only once, when the paints below are built, so
     * setting them later does not change drawing.
     */
    var labelSize = DisplayUtil.dip2px(13f)
    var labelColor = getColorCompat(mContext, R.color.text_primary_color)
    var bgColor = getColorCompat(mContext, R.color.bg_strong_color)
    var topGap = DisplayUtil.dip2px(32f)
    var leftPadding = DisplayUtil.dip2px(20)
    private val textPaint: TextPaint = TextPaint().apply {
        this.isAntiAlias = true
        textSize = labelSize
        color = labelColor
        typeface = FontManager.Font.NUMBER.typeface()
    }
    private val paint: Paint = Paint().apply {
        color = bgColor
    }

    /**
     * 根据字符串标签，绘制矩形以及内部的字符串，
     * 说明：如果字符串标签为空，则绘制基准线；否则，绘制矩形及文字。
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // 绘制矩形左右
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)

            // 根据适配器，获取当前条目的分组id
            val groupId = callback.getGroupId(position) ?: return
            // 获取标签，第一行文字
            val label = callback.getGroupFirstLine(position).uppercase()
            if (label.isBlank()) {
                // 为空，则只画一个基准线
                c.drawRect(left, child.top.toFloat(), right, child.top.toFloat(), paint)
            } else {
                // 第一条画一个矩形
                if (position == 0 || isFirstInGroup(position)) {
                    // 修改上下，使得矩形位于topGap以内
                    val baseLine = topGap.coerceAtLeast(child.top.toFloat())
                    val textRect = RectF(left, baseLine - topGap, right, baseLine)
                    // draw
                    c.drawRect(textRect, paint)
                    // 计算文字的baseline
                    val textY = textRect.centerY() - ((textPaint.descent() + textPaint.ascent()) / 2)
                    // 渲染左边文本
                    c.drawText(label, left + leftPadding, textY, textPaint)
                }
            }
        }

    }

    /**
     * 分组的第一条留出 topGap
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        callback.getGroupId(position) ?: return
        if (position == 0 || isFirstInGroup(position)) {
            // 文本不为空，使用topGap；否则，不需要
            outRect.top = if (callback.getGroupFirstLine(position).isNotBlank()) topGap.toInt() else 0
        } else {
            outRect.top = 0
        }
    }

    /**
     * 渲染悬浮在界面上的矩形
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Holds the previous visible child's group id, so only the first visible child of each run
        // of equal ids draws a pinned header.
        var groupId: String? = null
        val count = state.itemCount
        val childCount = parent.childCount
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            val currentGroupId = callback.getGroupId(position)
            val previousGroupId = groupId
            groupId = currentGroupId
            if (currentGroupId != null && currentGroupId != previousGroupId) {
                val textLine = callback.getGroupFirstLine(position).uppercase()
                // Only an empty label is skipped here, after groupId was already updated; onDraw
                // skips any blank label.
                if (TextUtils.isEmpty(textLine)) {
                    continue
                }
                val viewBottom = child.bottom
                var textY = topGap.coerceAtLeast(child.top.toFloat())
                if (position + 1 < count) {
                    val nextGroupId = callback.getGroupId(position + 1)
                    // When this child is the last of its group and its bottom is above textY, the
                    // band follows that bottom so the next header pushes it up. With topGap 96,
                    // child.top -20 and bottom 60, the band spans -36..60.
                    if (currentGroupId != nextGroupId && viewBottom < textY) {
                        textY = viewBottom.toFloat()
                    }
                }
                val rect = RectF(left, textY - topGap, right, textY)
                c.drawRect(rect, paint)

                // 计算文字的baseline
                val leftViewTextY = rect.centerY() - ((textPaint.descent() + textPaint.ascent()) / 2)
                // 渲染左边文本
                c.drawText(textLine, left + leftPadding, leftViewTextY, textPaint)
            }

        }

    }


    /**
     * Compares against the item just before it in the adapter, not the previous visible child.
     */
    private fun isFirstInGroup(pos: Int): Boolean {
        return if (pos == 0) {
            true
        } else {
            callback.getGroupId(pos - 1) != callback.getGroupId(pos)
        }
    }


    // 根据位置获取item组的id以及标签
    interface DecorationCallback {
        // 分组的id
        fun getGroupId(position: Int): String?

        // 获取分组的文字
        fun getGroupFirstLine(position: Int): String
    }

}
