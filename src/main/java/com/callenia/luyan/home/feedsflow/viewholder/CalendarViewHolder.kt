/*
 * Shows the home calendar row as a horizontal list of days, each with a date, a cover and up to
 * three meeting titles. One inner adapter is attached to the RecyclerView on first bind and given
 * a fresh list on every bind. Tapping a day opens the calendar at that day's date.
 */
package com.callenia.luyan.home.feedsflow.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.android.gurunetwork.roadshowapi.model.RoadShowCalendar
import com.callenia.android.guruuicomponent.recyclerview.divider.HorizonDivider
import com.callenia.android.guruuicomponent.utils.DisplayUtil
import com.callenia.luyan.R
import com.callenia.luyan.base.GLHBaseAdapter
import com.callenia.luyan.databinding.FeedsflowItemCalendarBinding
import com.callenia.luyan.home.feedsflow.model.FeedsFlowAdapterEntity
import com.callenia.luyan.util.CommonUitl
import com.callenia.luyan.util.FontHelper
import com.callenia.luyan.util.UniversalBindingAdapters
import com.callenia.luyan.util.router.PageRouter
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

// 首页活动日历
class CalendarViewHolder(view: View) : FeedFlowViewHolder(view) {

    /**
     * Added only when the view has no decoration yet, so a second divider is never stacked on it.
     */
    private val recyclerView: RecyclerView = view.findViewById<RecyclerView>(R.id.recycler_view).apply {
        if (itemDecorationCount <= 0) {
            addItemDecoration(HorizonDivider(DisplayUtil.dip2px(8), DisplayUtil.dip2px(16)))
        }
    }
    private val adapter = HomeCalendarAdapter()

    /**
     * Registered once at construction; it looks up the item by position at click time, so it
     * follows whatever list the latest bind supplied.
     */
    init {
        adapter.setOnItemClickListener { _, view, position ->
            PageRouter.openCalendar(view.context, adapter.getItem(position)?.date)
        }
    }

    override fun bind(item: FeedsFlowAdapterEntity<*>?) {
      // Elements that are not RoadShowCalendar are dropped; a non-list entity gives null.
      val newList = (item?.entity as? List<*>)?.filterIsInstance(RoadShowCalendar::class.java)
      if (null  == recyclerView.adapter) {
          recyclerView.adapter = adapter
      }
      adapter.setNewData(newList)
    }

    private class HomeCalendarAdapter : GLHBaseAdapter<RoadShowCalendar>(R.layout.feedsflow_item_calendar) {
        override fun convert(helper: BaseViewHolder, item: RoadShowCalendar?) {
            val binding = DataBindingUtil.bind<FeedsflowItemCalendarBinding>(helper.itemView) ?: return
            item ?: return

            item.date?.let {
                // Scaled by 1000 before formatting, so a stored 1600000000 is formatted as
                // 1600000000000; both labels use that one value.
                val date = it.toLong()
                binding.tvDate?.run {
                    text = CommonUitl.convertToDate(date * 1000, "yyyy/MM")
                }

                binding.tvDay?.run {
                    text = CommonUitl.convertToDate(date * 1000, "dd")
                }
            }
            UniversalBindingAdapters.loadImageUrl(
                binding.ivCover,
                item.cover,
                5,
                RoundedCornersTransformation.CornerType.ALL,
                R.mipmap.image_index_meeting_cover_default
            )

            val resultList = item.meetings
            // Counts all meetings, empty ones included, and dots show when there are more than
            // one; e.g. ["A", "", "B", "C", "D"] gives "· A", "· B", "· C".
            val showDot = resultList?.size ?: 0 > 1

            binding.llTitleView.run {
                // Cleared first because recycled rows reuse this layout, and old title lines would
                // otherwise remain.
                removeAllViews()
                resultList?.filter { !TextUtils.isEmpty(it) }?.take(3)?.forEach {
                    this.addView(geneTextView(showDot, it))
                }
            }
        }

        private fun geneTextView(isShowDot: Boolean, text: String): TextView {
            val textView = TextView(mContext)
            textView.textSize = 13f
            textView.setTextColor(textView.resources.getColor(R.color.color_333333))
            textView.maxLines = 1
            textView.includeFontPadding = false
            textView.typeface = FontHelper.typefaceMedium
            textView.ellipsize = TextUtils.TruncateAt.END
            textView.text = if (isShowDot) "· $text" else text
            return textView
        }
    }
}
