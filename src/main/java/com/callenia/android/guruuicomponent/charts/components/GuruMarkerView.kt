/*
 * Chart marker pinned to the top of the chart that shows a title and a list of rows for the
 * highlighted point. On each refresh, the entry's x is rounded to an index into content. The
 * converter then turns that item into a title and rows, which update pushes into the header and
 * the list adapter. setChartView sets the width and attaches the list once, guarded by isPrepared.
 */
package com.callenia.android.guruuicomponent.charts.components

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.core.view.updateLayoutParams

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.android.baseextensions.extensions.getVisibility
import com.callenia.android.guruuicomponent.library.R
import com.callenia.android.guruuicomponent.library.databinding.ChartsGuruMarkerViewBinding
import com.callenia.android.guruuicomponent.textview.FontManager
import com.callenia.android.guruuicomponent.utils.DisplayUtil
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

import kotlin.math.roundToInt

/**
 * Guru 风格 MarkerView
 * 官方 [com.github.mikephil.charting.components.MarkerView]
 * 扩展功能：
 * * 支持数据动态变化
 * * 支持不同 Legend 指示器类型
 *
 * @param T Chart 原始数据类型
 * */
@Suppress("MemberVisibilityCanBePrivate")
class GuruMarkerView<T>(
	context: Context,
	val preferredWidth: Int
) :
	MarkerView(context, R.layout.charts_guru_marker_view) {
	
	/**
	 * Binds the root that MarkerView inflated; it is lazy so it is only created after the
	 * superclass constructor has added that child.
	 */
	val binding by lazy { ChartsGuruMarkerViewBinding.bind(getChildAt(0)) }
	
	val adapter: BaseQuickAdapter<MarkerItem, BaseViewHolder> =
		object : BaseQuickAdapter<MarkerItem, BaseViewHolder>(R.layout.charts_guru_marker_view_item) {
			override fun convert(helper: BaseViewHolder, item: MarkerItem?) {
				item ?: return
				helper.getView<View>(R.id.indicator).visibility = getVisibility(item.isIndicatorEnabled)
				helper.setBackgroundColor(R.id.indicator, item.indicatorColor)
				helper.getView<View>(R.id.indicator).updateLayoutParams<ViewGroup.LayoutParams> {
					// The when has no else branch, so every IndicatorType must be listed; LINE
					// gives a 2dp bar and SQUARE an 8dp block.
					height = when (item.legendType) {
						GuruLegend.IndicatorType.LINE -> DisplayUtil.dip2px(2)
						GuruLegend.IndicatorType.SQUARE -> DisplayUtil.dip2px(8)
					}
				}
				
				helper.setText(R.id.tv_title, item.title)
				helper.setTextColor(R.id.tv_title, item.titleColor)
				
				helper.setTypeface(R.id.tv_subtitle, FontManager.Font.NUMBER.typeface())
				helper.setText(R.id.tv_subtitle, item.subtitle)
				helper.setTextColor(R.id.tv_subtitle, item.subtitleColor)
			}
			
			override fun getItemId(position: Int): Long {
				// Rows with the same title share an id, and a missing item yields 0.
				return getItem(position)?.title?.hashCode()?.toLong() ?: 0
			}
		}
	
	/**
	 * 视图是否已完成初始化配置
	 * */
	var isPrepared = false
	
	/**
	 * MarkView 内容
	 * */
	var content: List<T>? = null
	
	/**
	 * 数据转换器
	 * */
	var converter: ((T) -> Pair<String?, List<MarkerItem>?>)? = null
	
	var titleConverter: ((T) -> String?)? = null
		set(value) {
			field = value
			// Setting either half rebuilds converter to read both properties at call time, so the
			// order of assignment doesn't matter, but it replaces any converter assigned directly
			// before.
			converter = { Pair(titleConverter?.invoke(it), contentConverter?.invoke(it)) }
		}
	
	var contentConverter: ((T) -> List<MarkerItem>?)? = null
		set(value) {
			field = value
			converter = { Pair(titleConverter?.invoke(it), contentConverter?.invoke(it)) }
		}
	
	fun update(title: String?, items: List<MarkerItem>?) {
		binding.tvTitle.visibility = getVisibility(!title.isNullOrBlank())
		binding.tvTitle.text = title
		adapter.setNewData(items)
	}
	
	fun convertContents(index: Int?) {
		// A null index, null content or an index past the end returns early, leaving the previous
		// rows shown.
		val rawData = index?.let { content?.getOrNull(it) } ?: return
		val pair = converter?.invoke(rawData)
		update(pair?.first, pair?.second)
	}
	
	override fun setChartView(chart: Chart<*>?) {
		super.setChartView(chart)
		if (!isPrepared) {
			// 设置宽度
			binding.markerContent.updateLayoutParams { width = DisplayUtil.dip2px(preferredWidth) }
			// 配置 adapter
			binding.rvContent.adapter = adapter
			isPrepared = true
		}
	}
	
	override fun refreshContent(e: Entry?, highlight: Highlight?) {
		// An x of 3.6 rounds to index 4; content is updated before the super call so the marker is
		// laid out with the new rows.
		convertContents(e?.x?.roundToInt())
		super.refreshContent(e, highlight)
	}
	
	override fun draw(canvas: Canvas?, posX: Float, posY: Float) {
		canvas ?: return
		val otherPosX: Float
		
		chartView.run {
			otherPosX = when {
				// Ignores posY and pins the marker to the top offset on the side away from the
				// touch: with chart width 1000, offsetRight 40 and marker width 300, a touch at x
				// 200 (at most 540) draws at 660, otherwise it draws at offsetLeft.
				posX <= canvas.width / 2 + viewPortHandler.offsetRight() ->
					width - this@GuruMarkerView.width - viewPortHandler.offsetRight()
				else -> viewPortHandler.offsetLeft()
			}
			super.draw(canvas, otherPosX, viewPortHandler.offsetTop())
		}
	}
	
	data class MarkerItem(
		val isIndicatorEnabled: Boolean = false,
		// 指示器颜色
		@ColorInt
		val indicatorColor: Int = 0,
		val title: String,
		@ColorInt
		val titleColor: Int,
		val subtitle: String,
		@ColorInt
		val subtitleColor: Int,
		val legendType: GuruLegend.IndicatorType = GuruLegend.IndicatorType.SQUARE
	)
}
