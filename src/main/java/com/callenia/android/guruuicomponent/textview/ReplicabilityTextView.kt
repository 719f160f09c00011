package com.callenia.android.guruuicomponent.textview

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.text.Layout
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.GestureDetectorCompat

import com.callenia.android.baseextensions.convenience.safeCast
import com.callenia.android.guruuicomponent.color.getColorCompat
import com.callenia.android.guruuicomponent.library.R
import com.callenia.android.guruuicomponent.utils.DisplayUtil
import com.callenia.android.guruuicomponent.utils.ToastUtils
import com.yl.lib.privacy_proxy.PrivacyProxyCall

import kotlin.math.max
import kotlin.math.min

/**
 * 为TextView填加几个功能
 * 1、改变省略号的文字颜色，添加一个背景渐变色带
 * 2、省略号的点击事件回调
 * 3、长按事件，复制正文
 * 4、span点击在文本域外也响应
 */
class ReplicabilityTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var isExpanded = false
    private var originalMaxLines = Int.MAX_VALUE
    /**
     * 展开
     */
    fun expand() {
        isExpanded = true
        // This goes through the setMaxLines override, so originalMaxLines becomes Int.MAX_VALUE.
        // With no line cap, drawCustomEllipsis returns early unless a line is ellipsized.
        maxLines = Int.MAX_VALUE
        postInvalidate()
    }

    /**
     * Use only this, if you want to show your custom ellipsis.
     *
     * If you don't need a custom ellipsis please use standard
     * behaviour: set end attribute in your xml layout file:
     * <pre>
     * `<com.callenia.android.guruuicomponent.textview.ReplicabilityTextView
     * ...
     * android:ellipsize="end" />
    ` *
    </pre> *
     *
     * @param ellipsisText Custom ellipsis.
     */
    var ellipsisText: String = ""
        set(value) {
            field = value
            postInvalidate()
        }

    /**
     * Color of custom ellipsis.
     */
    var ellipsisColor: Int = Color.parseColor("#386ff2")
        set(value) {
            field = value
            postInvalidate()
        }

    /**
     * The on ellipsis clicked listener.
     */
    var ellipsisClickedListener: (() -> Unit)? = null

    /**
     * The text which you want to be copied in your clipboard.
     */
    var copyContent = ""

    /**
     * Ellipsis cover color which used as translucent-color gradient.
     */
    var ellipsisCoverColor = context.getColorCompat(R.color.bg_medium_color)
        set(value) {
            field = value
            postInvalidate()
        }

    /**
     * Records every limit set, including the one set from XML attributes during super
     * construction.
     */
    override fun setMaxLines(maxLines: Int) {
        super.setMaxLines(maxLines)
        originalMaxLines = maxLines
    }

    private val gradientPaint = Paint()
    private val gradientRect = RectF()
    private val gradientTranslucentWidth = DisplayUtil.dip2px(10)
    private val ellipsisStartPadding = DisplayUtil.dip2px(5)
    private val gestureDetector =
        GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return when {
                    // gradientRect holds the ellipsis area from the last draw, or is empty if none was painted.
                    // Taps there go to the ellipsis listener before any span check.
                    gradientRect.contains(e.x, e.y) -> {
                        // Clicks on the ellipsis area.
                        ellipsisClickedListener?.invoke()
                        true
                    }

                    // Maps the tap into layout coordinates by removing padding and adding scroll.
                    // A tap beside a line's text then resolves to that line's nearest character.
                    text?.safeCast(Spanned::class)?.let { spanned ->
                        val x: Float = e.x - totalPaddingLeft + scrollX
                        val y: Float = e.y - totalPaddingTop + scrollY

                        val line: Int = layout.getLineForVertical(y.toInt())
                        val offset: Int = layout.getOffsetForHorizontal(line, x)

                        // getSpans(offset, offset) returns spans touching that offset, and only
                        // the first one is clicked.
                        spanned.getSpans(offset, offset, ClickableSpan::class.java)
                            .firstOrNull()?.let {
                                it.onClick(this@ReplicabilityTextView)
                                true
                            }
                    } ?: false -> {
                        // Click on Spannable.
                        true
                    }

                    else -> {
                        // Other clicks.
                        false
                    }
                }
            }

            // Copies copyContent, not the displayed text.
            override fun onLongPress(e: MotionEvent) {
                copyContent()
            }
        })

    init {
        // The super constructor may already have applied maxLines from attributes.
        originalMaxLines = maxLines
        isLongClickable = true
    }

    /**
     * The gesture detector gets the event first. super runs only when the detector did not consume
     * it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean =
        gestureDetector.onTouchEvent(event) || super.onTouchEvent(event)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawCustomEllipsis(canvas)
    }

    private fun drawCustomEllipsis(canvas: Canvas) {
        gradientRect.setEmpty()
        if (ellipsisText.isBlank()) {
            // Return on empty custom ellipsis.
            return
        }

        val layout: Layout = layout ?: return
        // Example: maxLines 3 and lineCount 5 give line index 2. A maxLines of 0 or below uses the
        // last line.
        val ellipsisLine = when {
            maxLines > 0 -> min(maxLines, layout.lineCount)
            else -> layout.lineCount
        }.let {
            // Line count -> line index.
            it.dec()
        }.coerceAtLeast(0)

        // Draw only if lines are cut off or the last shown line is ellipsized.
        if (layout.lineCount <= maxLines && layout.getEllipsisCount(ellipsisLine) == 0) {

            // No ellipsis needed.
            return
        }

        // This copy keeps the text size and typeface without recolouring the view's own paint.
        val ellipsisPaint = Paint(paint).also {
            it.color = ellipsisColor
        }
        val ellipsisTextWidth = ellipsisPaint.measureText(ellipsisText)
        // ellipsisLine is at least 0, so the range is never empty and reduce cannot throw.
        val maxLineRightX = (0..ellipsisLine).map {
            // Get each line's right x location.
            layout.getLineRight(it)
        }.reduce { acc, lineRightX ->
            // Get the longest line.
            max(acc, lineRightX)
        }
        val ellipsisX: Float = when {
            // Example: longest line right 300, ellipsis line right 280, ellipsis width 40. The gap
            // of 20 is less than 40, so x is 260 and the ellipsis covers the line end. Otherwise
            // it is drawn right after the text.
            maxLineRightX - layout.getLineRight(ellipsisLine) < ellipsisTextWidth -> {
                // If the gap between the ellipsis line's right x location and the longest line's
                // right x location is less than the custom ellipsis width: ellipsisTextWidth,
                // adjust the ellipsis position as the longest line's right x location minus the
                // custom ellipsis width: ellipsisTextWidth.
                maxLineRightX - ellipsisTextWidth
            }

            else -> {
                layout.getLineRight(ellipsisLine)
            }
        }
        val lineExtraHeight: Float = getLineExtraHeight(ellipsisLine)
        // Shifts the cover by the same offset that is used for the text baseline below.
        gradientRect.top = layout.getLineTop(ellipsisLine) + lineExtraHeight
        gradientRect.bottom = layout.getLineBottom(ellipsisLine) + lineExtraHeight
        // Starts the cover 10dp of fade plus 5dp of padding before the ellipsis and ends it at the
        // longest line's right edge.
        gradientRect.left = ellipsisX - gradientTranslucentWidth - ellipsisStartPadding
        gradientRect.right = maxLineRightX
        gradientRect.offset(totalPaddingLeft.toFloat(), totalPaddingTop.toFloat())

        // Fades from transparent to the cover colour over the first 10dp. CLAMP keeps the cover
        // solid up to the right edge.
        gradientPaint.shader = LinearGradient(
            gradientRect.left,
            gradientRect.top,
            gradientRect.left + gradientTranslucentWidth,
            gradientRect.top,
            Color.TRANSPARENT,
            ellipsisCoverColor,
            Shader.TileMode.CLAMP
        )
        canvas.drawRect(gradientRect, gradientPaint)

        canvas.drawText(
            ellipsisText,
            ellipsisX + totalPaddingLeft,
            layout.getLineBaseline(ellipsisLine) + lineExtraHeight + totalPaddingTop,
            ellipsisPaint
        )
    }

    /**
     * @param line index of line.
     * @return line extra height.
     */
    private fun getLineExtraHeight(line: Int): Float {
        val extra = line * (layout.spacingMultiplier - 1) + layout.spacingAdd

        return when {
            extra >= 0 -> extra + 0.5f
            else -> -(-extra + 0.5f)
        }
    }

    private fun copyContent() {
        // With a blank copyContent, a long press copies nothing and shows no toast.
        if (copyContent.isBlank()) {
            // Return on blank copy content.
            return
        }

        // Copy to clipboard.
        PrivacyProxyCall.Proxy.setPrimaryClip(
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager,
            ClipData.newPlainText("glh", copyContent)
        )

        // Copy success, show toast here.
        ToastUtils.showTipsOk(context.resources.getString(R.string.clip_success_prompt))
    }
}
