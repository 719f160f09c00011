/*
 * Draws a rounded badge holding a count or text over an image, or a small dot, positioned from the
 * view's right edge. Setting badgeText caps numbers above 99 to "99+", measures the text and turns
 * the badge on or off, while the style setters update the paints and request a redraw. onMeasure
 * records the measured width and lays out badgeRect through resetBadge. onDraw repeats that layout
 * with the stored width before painting the rectangle and then the text. A data-binding adapter
 * lets layouts set the text.
 */
package com.callenia.android.guruuicomponent.functionbarwidgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import com.callenia.android.guruuicomponent.color.getColorCompat
import com.callenia.android.guruuicomponent.library.R
import com.callenia.android.guruuicomponent.textview.FontManager
import com.callenia.android.guruuicomponent.utils.DisplayUtil
import kotlin.jvm.JvmStatic

/**
 * Image View that can display a badge on it
 */
open class BadgedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs, R.style.ToolBarTheme_ImageIcon) {

    /**
     * ALIGN_END pins the badge to the view's right edge, CENTER_ALIGN_IMAGE_END centers it on the
     * content's right edge inside the padding, and MESSAGE_POINT draws a fixed-size dot with no
     * text.
     */
    enum class DisplayMode {
        ALIGN_END, CENTER_ALIGN_IMAGE_END, MESSAGE_POINT
    }

    /**
     * Extra inset added to paddingRight when placing the badge, moving it further left.
     */
    var paddingRightExtra: Float = 0f
        set(value) {
            field = value; postInvalidate()
        }
    /**
     * Width from the last onMeasure; it is null before the first measure, and onDraw treats that
     * as 0.
     */
    private var mMeasuredViewWidth: Float? = null
    private val textPaint = Paint()
    private val badgePaint = Paint()
    var displayMode: DisplayMode = DisplayMode.CENTER_ALIGN_IMAGE_END
        set(value) {
            field = value; postInvalidate()
        }
    var badgeColor: Int = 0
        set(value) {
            field = value; badgePaint.color = value; postInvalidate()
        }
    var badgeTextColor: Int = 0
        set(value) {
            field = value; textPaint.color = value; postInvalidate()
        }
    var badgeTextSize: Float = 0f
        set(value) {
            field = value
            textPaint.textSize = value
            // Text width depends on the text size, so it is remeasured here as well as when the
            // text changes.
            textWidth = if (badgeText != null) textPaint.measureText(badgeText).toInt() else 0
            postInvalidate()
        }
    var enableBadge: Boolean = false
        set(value) {
            field = value; postInvalidate()
        }
    var badgeMarginTop: Float = 0f
        set(value) {
            field = value; postInvalidate()
        }
    /**
     * Pixel width of badgeText with the current text paint, or 0 when there is no text.
     */
    private var textWidth: Int = 0
    private var badgePointWidth: Float = 0f
    private var badgePaddingVertical: Float
    private var badgePaddingHorizon: Float
    private var badgeRadius: Float
    private var badgeRect: RectF

    var badgeText: String? = null
        set(value) {
            // Only whole numbers above 99 are capped, e.g. "150" becomes "99+", while non-numeric
            // text such as "new" is kept as is.
            field = value?.let {
                    //大于99显示99+
                    if ((it.toIntOrNull() ?: 0) > 99) "99+" else it
            }
            textWidth = if (field != null) textPaint.measureText(field).toInt() else 0
            // The badge is hidden for null, empty or "0" text, so setting "0" clears a count.
            enableBadge = !(field == null || field?.isEmpty() == true || field == "0")
            postInvalidate()
        }

    init {
        badgeColor = context.getColorCompat(R.color.theme_danger1_color)
        badgeTextColor = context.getColorCompat(R.color.text_onprimary_color)
        badgeTextSize = DisplayUtil.dip2px(11f)
        // Turned on here, but resetBadge recomputes it from badgeText in the two text modes, so
        // without text it is turned off at the first measure.
        enableBadge = true
        badgeMarginTop = DisplayUtil.dip2px(8f)
        badgePointWidth = DisplayUtil.dip2px(8f)
        badgePaddingVertical = DisplayUtil.dip2px(1.5f)
        // With an 11dp text size and 1.5dp vertical padding, the badge is 14dp tall, the corner
        // radius below is 7dp (half that height, giving round ends), and the horizontal padding is
        // 14 × 0.28 = 3.92dp.
        badgePaddingHorizon = badgeTextSize + 2 * badgePaddingVertical
        badgePaddingHorizon *= 0.28f
        badgeRadius = (badgeTextSize / 2) + badgePaddingVertical
        textPaint.color = badgeTextColor
        textPaint.isAntiAlias = true
        textPaint.textSize = badgeTextSize
        textPaint.typeface = FontManager.Font.CJK.typeface()
        badgePaint.color = badgeColor
        badgePaint.isAntiAlias = true
        badgePaint.style = Paint.Style.FILL
        badgeRect = RectF()
        // XML values override the defaults, and an absent text attribute yields null, which hides
        // the badge.
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.BadgedImageView)
            a?.let { array ->
                badgeText = array.getString(R.styleable.BadgedImageView_badgeImageView_text)
                badgeColor = array.getColor(R.styleable.BadgedImageView_badgeImageView_badgeColor, badgeColor)
                badgeTextColor = array.getColor(R.styleable.BadgedImageView_badgeImageView_badgeTextColor, badgeTextColor)
                array.recycle()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // This stores the measured width.
        mMeasuredViewWidth = measuredWidth.toFloat()
        // Badge geometry is laid out again after each measure.
        resetBadge(measuredWidth.toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!enableBadge) {
            return
        }
        // Layout is redone on every draw so changes to the text, mode or padding since the last
        // measure are used.
        resetBadge(mMeasuredViewWidth ?: 0f)
        canvas.drawRoundRect(badgeRect, badgeRadius, badgeRadius, badgePaint)
        // The dot is drawn without text.
        if (displayMode == DisplayMode.MESSAGE_POINT) {
            return
        }
        val text = badgeText ?: return
        // The baseline sits one text size below the badge top, and the text starts after the
        // horizontal padding.
        val y = badgeRect.top + badgeTextSize
        val x = badgeRect.left + badgePaddingHorizon
        canvas.drawText(text, 0, text.length, x, y, textPaint)
    }

    private fun resetBadge(viewWidth: Float) {
        val rect = badgeRect
        if (displayMode == DisplayMode.MESSAGE_POINT) {
            // The dot is a badgePointWidth square whose right edge sits at the content's right
            // edge.
            rect.right = viewWidth - (paddingRight + paddingRightExtra)
            rect.left = rect.right - badgePointWidth
            rect.top = badgeMarginTop
            rect.bottom = rect.top + badgePointWidth
        } else {
            // Width grows with the text but never drops below the height, so a single digit gives
            // a circle. With the numbers above, this is max(textWidth + 7.84dp, 14dp).
            val frameWidth = Math.max(
                textWidth + 2 * badgePaddingHorizon,
                2 * badgeRadius
            )
            var rectRightMargin = viewWidth
            when (displayMode) {
                DisplayMode.ALIGN_END -> {}
                else -> {
                    // Adding half the width puts the badge's centre on the content's right edge,
                    // so half of it overhangs into the padding.
                    rectRightMargin = viewWidth - (paddingRight + paddingRightExtra) + frameWidth / 2
                }
            }
            rect.right = rectRightMargin
            rect.left = rect.right - frameWidth
            rect.top = badgeMarginTop
            rect.bottom = rect.top + (badgeTextSize + 2 * badgePaddingVertical)
            // Recomputed on each layout in these modes only; MESSAGE_POINT keeps whatever the
            // setters last left.
            enableBadge = !(badgeText == null || badgeText?.isEmpty() == true || badgeText == "0")
        }
    }

    companion object {

        @JvmStatic
        @BindingAdapter("badgeText")
        fun setBadgeTextByBinding(view: BadgedImageView, text: String?) {
            // A null binding value leaves the current badge as it is instead of clearing it.
            if (text == null) {
                return
            }
            view.badgeText = text
        }
    }
}
