/*
 * Highlighter for combined charts that marks, at a given x value, every highlight-enabled data set
 * in every sub-data of the combined data. Each match becomes a KLineHighlight carrying the touch
 * y, so highlights compare unequal as the finger moves vertically.
 */
package com.callenia.android.guruuicomponent.charts.components

import com.github.mikephil.charting.data.DataSet
import com.github.mikephil.charting.highlight.CombinedHighlighter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.dataprovider.CombinedDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet
import com.github.mikephil.charting.interfaces.datasets.IDataSet

class KLineHighlighter(
    chart: CombinedDataProvider,
    barData: BarDataProvider
) : CombinedHighlighter(chart, barData) {

    override fun getHighlightsAtXValue(xVal: Float, x: Float, y: Float): List<Highlight>? {
        // Returns null when allData is null.
        val allDataSet = mChart.combinedData.allData ?: return null
        return ArrayList<Highlight>().apply {
            for (i in allDataSet.indices) {
                val dataSetCount = allDataSet[i].dataSetCount
                for (j in 0 until dataSetCount) {
                    // Every data set must implement IBarLineScatterCandleBubbleDataSet, or this
                    // cast throws.
                    val dataSet = allDataSet[i].getDataSetByIndex(j) as IBarLineScatterCandleBubbleDataSet<*>
                    if (dataSet.isHighlightEnabled) {
                        buildHighlights(dataSet, j, xVal, x, y, DataSet.Rounding.CLOSEST).forEach {
                            // i is the position in allData and j is the set within it.
                            it.dataIndex = i
                            add(it)
                        }
                    }
                }
            }
        }
    }

    private fun buildHighlights(
        set: IDataSet<*>,
        dataSetIndex: Int,
        xVal: Float,
        pxX: Float, pxY: Float,
        rounding: DataSet.Rounding?
    ): List<Highlight> {
        var entries = set.getEntriesForXValue(xVal)
        // With no entry at exactly xVal, this falls back to all entries at the x of the nearest
        // entry; if none is found, the list stays empty.
        if (entries.size == 0) {
            // Try to find closest x-value and take all entries for that x-value
            set.getEntryForXValue(xVal, Float.NaN, rounding)?.let {
                entries = set.getEntriesForXValue(it.x)
            }
        }
        return ArrayList<Highlight>(entries.size).apply {
            entries.forEach {
                val pixels = mChart.getTransformer(set.axisDependency).getPixelForValues(it.x, it.y)
                // The x pixel comes from the entry and the y pixel from the touch point pxY.
                add(KLineHighlight(it.x, it.y, pixels.x.toFloat(), pxY, dataSetIndex, set.axisDependency))
            }
        }
    }
}
