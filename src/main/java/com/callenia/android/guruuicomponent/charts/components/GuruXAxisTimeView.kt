/*
 * Row of small time labels shown under a chart's x axis. setTimes clears the row and adds one
 * weighted TextView per string, so the labels share the leftover width equally. Each constructor
 * applies the same horizontal orientation and 3dp top padding.
 */
package com.callenia.android.guruuicomponent.charts.components

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.callenia.android.guruuicomponent.library.R
import com.callenia.android.guruuicomponent.textview.FontManager
import com.callenia.android.guruuicomponent.utils.DisplayUtil

/**
 * XAxis 时间显示
 * */
@SuppressLint("ViewConstructor")
class GuruXAxisTimeView : LinearLayout {
	
	constructor(context: Context?) : super(context) {
		orientation = HORIZONTAL
		setPadding(0, DisplayUtil.dip2px(3), 0, 0)
	}
	
	constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
		orientation = HORIZONTAL
		setPadding(0, DisplayUtil.dip2px(3), 0, 0)
	}
	
	constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
		context,
		attrs,
		defStyleAttr
	) {
		orientation = HORIZONTAL
		setPadding(0, DisplayUtil.dip2px(3), 0, 0)
	}
	
	@SuppressLint("PrivateResource")
	private fun getTimeTextView(time: String): TextView {
		return TextView(context).apply {
			typeface = FontManager.Font.NUMBER.typeface()
			includeFontPadding = false
			// The plain textSize setter takes sp, so this is 10sp.
			textSize = 10f
			setTextColor(ContextCompat.getColor(context, R.color.text_secondary_color))
			text = time
		}
	}
	
	/**
	 * 设置时间数据
	 *
	 * @param times 数据时间集合
	 * @param isEnterAlign 是否内敛，如果不内敛，则在界面上显示完整；如果内敛，则首尾数据整体向内部靠拢
	 * */
	fun setTimes(times: List<String>?, isEnterAlign: Boolean = false) {
		// A null or empty times list just leaves the row cleared.
		removeAllViews()
		if (!times.isNullOrEmpty()) {
			val lastIndex = times.size - 1
			times.forEachIndexed { index, time ->
				val view = getTimeTextView(time).also {
					// Without isEnterAlign the first label hugs the start and the last the end, so
					// three times give START, CENTER, END; a single time counts as first and gets
					// START. With isEnterAlign, all labels are centered.
					it.gravity = if (index == 0 && !isEnterAlign) {
						Gravity.START
					} else if (index == lastIndex && !isEnterAlign) {
						Gravity.END
					} else {
						Gravity.CENTER
					}
				}
				addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
					weight = 1f
				})
			}
		}
	}
}
