package com.callenia.android.guruuicomponent.charts.renderer

import android.content.Context
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.dataprovider.CandleDataProvider
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.renderer.CandleStickChartRenderer
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

// The renderers that Guru's charts install in place of the chart library's own. They draw as the
// library's renderers do; the context is there for the colours and fonts of their charts.

open class GuruLineChartRenderer(
    val context: Context, chart: LineDataProvider, animator: ChartAnimator, viewPortHandler: ViewPortHandler
) : LineChartRenderer(chart, animator, viewPortHandler)

class GuruYAxisRenderer(viewPortHandler: ViewPortHandler, yAxis: YAxis, transformer: Transformer) :
    YAxisRenderer(viewPortHandler, yAxis, transformer)

class KLineLineChartRenderer(
    context: Context, chart: LineDataProvider, animator: ChartAnimator, viewPortHandler: ViewPortHandler
) : GuruLineChartRenderer(context, chart, animator, viewPortHandler)

class KLineBarChartRenderer(
    val context: Context, chart: BarDataProvider, animator: ChartAnimator, viewPortHandler: ViewPortHandler
) : BarChartRenderer(chart, animator, viewPortHandler)

open class KLineCandleStickChartRenderer(
    val context: Context, chart: CandleDataProvider, animator: ChartAnimator, viewPortHandler: ViewPortHandler
) : CandleStickChartRenderer(chart, animator, viewPortHandler)

/** Candle renderer for the magic-nine-turns indicator, whose entries carry their TD order. */
class MagicTurn9CandleRenderer(
    context: Context, chart: CandleDataProvider, animator: ChartAnimator, viewPortHandler: ViewPortHandler
) : KLineCandleStickChartRenderer(context, chart, animator, viewPortHandler)
