/*
 * Highlight whose equality also depends on the y pixel position.
 */
package com.callenia.android.guruuicomponent.charts.components

import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.highlight.Highlight

class KLineHighlight : Highlight {
	
	constructor(x: Float, y: Float, dataSetIndex: Int) : super(x, y, dataSetIndex)
	
	constructor(x: Float, dataSetIndex: Int, stackIndex: Int) : super(x, dataSetIndex, stackIndex)
	
	constructor(x: Float, y: Float, xPx: Float, yPx: Float, dataSetIndex: Int, axis: YAxis.AxisDependency) : super(x, y, xPx, yPx, dataSetIndex, axis)
	
	constructor(x: Float, y: Float, xPx: Float, yPx: Float, dataSetIndex: Int, stackIndex: Int, axis: YAxis.AxisDependency) : super(x, y, xPx, yPx, dataSetIndex, stackIndex, axis)
	
	/**
	 * Adds yPx to the inherited comparison, so two highlights on the same entry at different touch
	 * heights count as different.
	 */
	override fun equalTo(h: Highlight?): Boolean {
		return super.equalTo(h) && this.yPx == h?.yPx
	}

}
