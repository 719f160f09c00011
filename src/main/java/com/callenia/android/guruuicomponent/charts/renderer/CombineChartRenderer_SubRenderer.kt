/*
 * Extension properties that read or replace the bar and line renderers inside a
 * CombinedChartRenderer's subRenderers list, matching by type. The getter returns the first
 * renderer of that type. The setter replaces it, removes it when given null, or appends the new
 * renderer when none of that type is present.
 */
package com.callenia.android.guruuicomponent.charts.renderer

import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.renderer.CombinedChartRenderer
import com.github.mikephil.charting.renderer.DataRenderer
import com.github.mikephil.charting.renderer.LineChartRenderer

/**
 * 扩展函数，配合 MPAndroidCharts 的 combineChart 来使用
 * 可获取到对应的渲染器，进而调用渲染器中的方法
 */

var CombinedChartRenderer.barChartRenderer: BarChartRenderer?
    get() = getSubRenderer()
    set(value) {
        setSubRenderer(value)
    }

var CombinedChartRenderer.lineChartRenderer: LineChartRenderer?
    get() = getSubRenderer()
    set(value) {
        setSubRenderer(value)
    }

inline fun <reified T: DataRenderer> CombinedChartRenderer.getSubRenderer(): T? {
    // Subclasses also match, so a custom BarChartRenderer subclass is what barChartRenderer
    // returns.
    return subRenderers.filterIsInstance<T>().firstOrNull()
}

inline fun <reified T: DataRenderer> CombinedChartRenderer.setSubRenderer(newValue: T?) {
    val index = subRenderers.indexOfFirst { it is T }
    if (index != -1) {
        if (newValue != null) {
            subRenderers[index] = newValue
        } else {
            subRenderers.removeAt(index)
        }
    } else {
        if (newValue != null) {
            subRenderers.add(newValue)
        }
    }

    // A newly installed renderer gets its buffers initialised, while passing null only removes the
    // old one.
    newValue?.initBuffers()
}
