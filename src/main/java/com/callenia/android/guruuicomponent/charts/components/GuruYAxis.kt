/*
 * Y axis whose top label can be swapped for a fixed text.
 */
package com.callenia.android.guruuicomponent.charts.components

import com.github.mikephil.charting.components.YAxis

class GuruYAxis : YAxis {
	
	var topLabel: String? = null
	
	constructor() : super()
	constructor(position: AxisDependency) : super(position)
	
	override fun getFormattedLabel(index: Int): String {
		// Index mEntryCount - 1 is the highest label; a null or blank topLabel keeps the formatted
		// value.
		return if (index == mEntryCount - 1 && !topLabel.isNullOrBlank()) {
			topLabel ?: ""
		} else {
			super.getFormattedLabel(index)
		}
	}
}
