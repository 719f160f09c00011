/*
 * Shows a short teaser of road show titles for one date. One show gives a single centred title;
 * more give up to three numbered titles. setUp rebuilds the rows and puts a click listener on the
 * parent view. The listener opens the single show's link, or the upcoming list in the road show
 * center for that date.
 */
package com.callenia.luyan.home.feedsflow.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.callenia.android.gurunetwork.roadshowapi.model.RoadShowModel
import com.callenia.android.guruuicomponent.utils.DisplayUtil
import com.callenia.luyan.R
import com.callenia.luyan.luyan.roadshowlist.RoadShowListFragment
import com.callenia.luyan.util.FontHelper
import com.callenia.luyan.util.router.PageRouter

class RoadShowTeaserList(
    context: Context?,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Caps the numbered titles in the multi-item branch; a single show always uses the centred
     * layout.
     */
    private val maxChildSize = 3

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Shared title style: one line, at most 170dp wide, cut with an ellipsis at the end.
     */
    private fun getRoadShowTitleText(): TextView {
        return TextView(ContextThemeWrapper(context, R.style.text_15_white)).apply {
            typeface = FontHelper.typefaceMedium
            setPadding(DisplayUtil.dip2px(5), 0, DisplayUtil.dip2px(5), 0)
            maxWidth = DisplayUtil.dip2px(170)
            setLines(1)
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    fun setUp(date: Long?, roadShows: List<RoadShowModel>?) {
        // A null date or a null or empty list returns before removeAllViews, so the previous
        // titles and parent listener stay as they were.
        if (date == null) return
        if (roadShows.isNullOrEmpty()) return
        removeAllViews()
        if (roadShows.size == 1) {
            val model = roadShows.first()
            val textView = getRoadShowTitleText().apply {
                gravity = Gravity.CENTER
                text = model.title
                // The whole container (this list's parent) is the click target.
                (this@RoadShowTeaserList.parent as? View)?.setOnClickListener {
                    // The listener is installed only if this view already has a parent View when
                    // setUp runs; otherwise the parent keeps whatever listener it had.
                    PageRouter.route(this.context, model.link)
                }
            }
            addView(textView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        } else {
            roadShows.slice(0 until roadShows.size.coerceAtMost(maxChildSize)).forEachIndexed { index, value ->
                val textView = getRoadShowTitleText().apply {
                    gravity = Gravity.START
                    // Titles are numbered from 1, giving text such as "1." followed by the title.
                    text = "${index + 1}.${value.title}"
                    (this@RoadShowTeaserList.parent as? View)?.setOnClickListener {
                        // This is set again for each title with the same target, so the last
                        // assignment wins and behaviour is unchanged.
                        PageRouter.routeToRoadShowCenter(this.context, RoadShowListFragment.PageType.UPCOMING, date)
                    }
                }
                addView(textView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            }
        }
    }
}
