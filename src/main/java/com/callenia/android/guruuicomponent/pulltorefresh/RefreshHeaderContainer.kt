/*
 * A ConstraintLayout header that implements QMUIPullRefreshLayout's IRefreshView and turns the
 * layout's pull, refresh and stop calls into optional callbacks. onPull turns the offset into a
 * progress fraction and updates two flags whose setters fire doOnRefreshStart or doOnOverPullStart
 * only when the flag changes from false to true. doOnPulling fires on every pull call. doRefresh
 * sets hasRefreshed so that the header sliding back does not start a new pull until the offset
 * reaches zero.
 */
package com.callenia.android.guruuicomponent.pulltorefresh

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout

class RefreshHeaderContainer : ConstraintLayout, QMUIPullRefreshLayout.IRefreshView {
    var doOnRefreshStart: (() -> Unit)? = null
    var doOnOverPullStart: (() -> Unit)? = null
    var doOnPulling: ((progress: Float) -> Unit)? = null
    var doOnRefreshing: (() -> Unit)? = null
    var doOnStop: (() -> Unit)? = null
    private var isPulling: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                if (value) {
                    doOnRefreshStart?.invoke()
                }
            }
        }

    // Set by doRefresh; cleared when the offset returns to 0, so the header sliding back after a
    // refresh is not taken for a new pull.
    private var hasRefreshed: Boolean = false

    private var isOverPulling: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                if (value) {
                    doOnOverPullStart?.invoke()
                }
            }
        }

    override fun stop() {
        doOnStop?.invoke()
    }

    override fun doRefresh() {
        doOnRefreshing?.invoke()
        hasRefreshed = true
        isPulling = false
        isOverPulling = false
    }

    override fun onPull(offset: Int, total: Int, overPull: Int) {
        // Fraction of the trigger distance, for example offset 60 with total 120 gives 0.5; values
        // above 1 are passed through unchanged.
        val p = offset / total.toFloat()
        if (offset <= 0) {
            hasRefreshed = false
        }
        // After a refresh this stays false until onPull sees an offset of 0 or less, and it also
        // turns false once overPull is positive.
        isPulling = !hasRefreshed && offset > 0 && overPull <= 0
        isOverPulling = overPull > 0
        doOnPulling?.invoke(p)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )
}
