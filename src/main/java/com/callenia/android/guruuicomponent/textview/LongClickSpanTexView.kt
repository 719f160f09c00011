/*
 * A link-clickable TextView that keeps a long press from also firing a span click. When the
 * Spannable text holds ClickableSpans, it consumes any ACTION_UP that arrives more than
 * LONG_CLICK_TIME ms after ACTION_DOWN, so LinkMovementMethod never receives it.
 */
package com.callenia.android.guruuicomponent.textview

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatTextView

class LongClickSpanTexView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    val LONG_CLICK_TIME = 500
    var mTime: Long = 0

    init {
        linksClickable = true
        movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val content = text ?: return super.onTouchEvent(event)

        if (content is Spannable) {
            val spans = content.getSpans(0, content.length, ClickableSpan::class.java)
            if (spans.isEmpty()) {
                return super.onTouchEvent(event)
            }

            //处理长按事件
            when (event.action) {
                MotionEvent.ACTION_DOWN -> mTime = System.currentTimeMillis()
                // For example, a down at 1000 ms and an up at 1600 ms give 600 > 500, so the up is
                // swallowed, while an up at 1400 ms passes through.
                MotionEvent.ACTION_UP -> if (System.currentTimeMillis() - mTime > LONG_CLICK_TIME) {
                    return true
                }
            }
        }

        return super.onTouchEvent(event)
    }
}
