/*
 * Hosts one stock indicator sub-chart: a combined chart, a wrapping row of highlighted values and
 * an indicator picker popup, all inflated from one data-binding layout. The constructor reads the
 * chart type from XML, initViews adds the layout, styles the chart and wires the popup, and
 * setDataHelper subscribes to the helper's data-ready signal. Every data signal or indicator
 * change runs updateChartData. That method resets the axes, picks the candle renderer and axis
 * formatter, loads the helper's data and Y range, and redraws the KDJ reference lines. Until
 * initViews runs with a non-null activity, the layout is not attached and the popup helper stays
 * null.
 */
package com.callenia.android.gurukit.stock.chart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.android.baseextensions.convenience.safeCast
import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.adapter.FooterBaseAdapter
import com.callenia.android.gurukit.databinding.ItemHighlightPointLabelBinding
import com.callenia.android.gurukit.databinding.LayoutKlineChartLayoutBinding
import com.callenia.android.gurukit.stockdetail.indicatorsetting.IndicatorSettingsActivity
import com.callenia.android.gurukit.stockdetail.indicatorsetting.bean.HighlightValueBean
import com.callenia.android.gurukit.stockdetail.indicatorsetting.helper.IChartIndicatorHelper
import com.callenia.android.gurukit.stockdetail.indicatorsetting.helper.IndicatorConfigHelper
import com.callenia.android.gurukit.stockdetail.popup.StockIndicatorPopupHelper
import com.callenia.android.gurunetwork.webapi.model.StockIndicatorType
import com.callenia.android.guruuicomponent.charts.components.KLineMarkerView
import com.callenia.android.guruuicomponent.charts.components.LabelXAxis
import com.callenia.android.guruuicomponent.charts.listener.HighlightBarLineTouchListener
import com.callenia.android.guruuicomponent.charts.renderer.KLineBarChartRenderer
import com.callenia.android.guruuicomponent.charts.renderer.KLineCandleStickChartRenderer
import com.callenia.android.guruuicomponent.charts.renderer.KLineLineChartRenderer
import com.callenia.android.guruuicomponent.charts.renderer.MagicTurn9CandleRenderer
import com.callenia.android.guruuicomponent.color.getColorCompat
import com.callenia.android.guruuicomponent.textview.FontManager
import com.callenia.android.guruuicomponent.utils.DisplayUtil
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Range
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * FrameLayout whose content is created only by initViews, so the view is empty after construction
 * alone.
 */
class KLineChartsLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Assigning this directly skips the observer wiring that setDataHelper performs.
     */
    var dataHelper: IChartIndicatorHelper<*>? = null

    private val gridColor by lazy { getColorCompat(context, R.color.border_weak_color) }
    private val textColor by lazy { getColorCompat(context, R.color.text_secondary_color) }
    /**
     * Passed to both Y axes as xOffset, with xAxisYOffset as their yOffset, to keep the
     * inside-chart labels a little off the edges.
     */
    private var labelXOffset = 1f
    private var xAxisYOffset = 1f
    /**
     * Grid line width; the border uses 1.2 times this, 0.6.
     */
    private val gridWidth = 0.5f
    /**
     * Created in initViews; until then showIndicatorDialog does nothing.
     */
    private var indicatorPopHelper: StockIndicatorPopupHelper? = null

    var indicatorType: StockIndicatorType = StockIndicatorType.KLINEVOL
        set(value) {
            // Only a real change updates the binding and redraws, so setting the same type again
            // costs nothing.
            if (field != value) {
                field = value
                binding.indicatorType = field
                updateChartData()
            }
        }
    /**
     * Inflated without attaching; initViews adds the root after clearing any earlier children, so
     * repeated initViews calls do not stack copies.
     */
    val binding by lazy { LayoutKlineChartLayoutBinding.bind(LayoutInflater.from(context).inflate(R.layout.layout_kline_chart_layout, this, false)) }
    val combinedChart by lazy { binding.combinedChart }
    /**
     * The emitted string is ignored; any signal triggers a full redraw for the current indicator.
     */
    private val observer = Observer<String> { updateChartData() }
    /**
     * Plain Float.toString, so 3f shows as "3.0" and 12.5f as "12.5".
     */
    private val defaultFormatter = object : ValueFormatter() {
        override fun getFormattedValue(value: Float): String = value.toString()
    }
    /**
     * Used for KDJ, whose left-axis numbers are replaced by the labelled limit lines from
     * resetLeftLimitLine.
     */
    private val emptyStringFormatter = object : ValueFormatter() {
        override fun getFormattedValue(value: Float): String = ""
    }
    /**
     * showIndicatorDialog opens the picker only while this is true.
     */
    private var isPortrait = true
    private val highlightAdapter = HighlightPointAdapter()
    var chartType: IndicatorSettingsActivity.ChartIndicatorType? = null

    init {
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.KLineChartsLayoutView).apply {
                // The attribute is used as an ordinal into ChartIndicatorType.values(), so it must
                // be a valid index; when it is absent it reads 0, the first constant.
                chartType = IndicatorSettingsActivity.ChartIndicatorType.values()[getInt(R.styleable.KLineChartsLayoutView_chartType, 0)]
            }.recycle()
        }
    }

    private var minOffset: Float = 0f
    /**
     * Must run before the chart is usable; with a null activity it returns without changing
     * anything.
     */
    fun initViews(
        activity: FragmentActivity?,
        chartType: IndicatorSettingsActivity.ChartIndicatorType,
        indicatorType: StockIndicatorType,
        isPortrait: Boolean,
        showIndicatorMenu: Boolean = true
    ) {
        if (activity == null) {
            return
        }
        removeAllViews()
        this.chartType = chartType
        // When the type differs, the setter already runs updateChartData here, before initChart
        // has styled the chart.
        this.indicatorType = indicatorType
        this.isPortrait = isPortrait
        // Written explicitly because the setter updates the binding only when the value changes.
        binding.indicatorType = indicatorType
        binding.handler = this
        binding.isPortrait = isPortrait
        binding.showIndicatorMenu = showIndicatorMenu
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        initChart(activity)
        // On a non-null pick, switching indicatorType redraws the chart. The choice is saved under
        // this chart type and this view's index among its parent's children, and nothing is saved
        // if chartType is null or the parent is not a ViewGroup.
        indicatorPopHelper = StockIndicatorPopupHelper(activity) { type ->
            type?.let {
                this@KLineChartsLayoutView.indicatorType = type
                this@KLineChartsLayoutView.chartType?.let { t ->
                    parent?.safeCast(ViewGroup::class)?.run {
                        IndicatorConfigHelper.saveIndicatorType(t, type, indexOfChild(this@KLineChartsLayoutView))
                    }
                }
            }
        }
        // Flexbox lets the highlight labels wrap onto several centred rows.
        binding.rvHighlight.layoutManager = FlexboxLayoutManager(context).apply {
            alignItems = AlignItems.CENTER
        }
        binding.rvHighlight.adapter = highlightAdapter
    }

    private fun initChart(activity: FragmentActivity) {
        combinedChart.setDrawBorders(true)
        combinedChart.setBorderWidth(gridWidth * 1.2f)
        combinedChart.setBorderColor(gridColor)
        combinedChart.description.isEnabled = false
        // Turning drag off first and then re-enabling the X direction leaves only horizontal
        // dragging.
        combinedChart.isDragEnabled = false
        combinedChart.isDragYEnabled = false
        combinedChart.isDragXEnabled = true
        combinedChart.setScaleYEnabled(false)
        combinedChart.setDragDecelerationEnabled(false)
        combinedChart.setDrawValueAboveBar(false)
        combinedChart.isAutoScaleMinMaxEnabled = true
        combinedChart.setNoDataText("")
        combinedChart.isHighlightPerDragEnabled = true
        combinedChart.isDoubleTapToZoomEnabled = false
        combinedChart.minOffset = minOffset
        combinedChart.legend.isEnabled = false
        // Min and max X scale both 1 keeps the chart at its unzoomed width.
        combinedChart.viewPortHandler.setMinMaxScaleX(1f, 1f)
        combinedChart.extraBottomOffset = DisplayUtil.dip2px(2f).toFloat()
        combinedChart.isHighlightPerTapEnabled = false
        combinedChart.highlightFollowTouch = true
        combinedChart.setTouchEnabled(false)
        combinedChart.onTouchListener = HighlightBarLineTouchListener(combinedChart, combinedChart.viewPortHandler.matrixTouch, 3f)
        // Replaces the library's default renderers; the candle renderer is swapped again on every
        // update by checkMagicTurn9.
        combinedChart.barRenderer = KLineBarChartRenderer(context, combinedChart, combinedChart.animator, combinedChart.viewPortHandler)
        combinedChart.lineRenderer = KLineLineChartRenderer(context, combinedChart, combinedChart.animator, combinedChart.viewPortHandler)
        combinedChart.candleRenderer = KLineCandleStickChartRenderer(context, combinedChart, combinedChart.animator, combinedChart.viewPortHandler)
        combinedChart.marker = KLineMarkerView(activity).apply {
            chartView = this@KLineChartsLayoutView.combinedChart
            setLeftLabelFormat(object : KLineMarkerView.LabelFormatProvider {
                override fun format(value: Float): String = value.toString()
            })
        }
        combinedChart.setXAxis(LabelXAxis().apply {
            setDrawLabels(false)
            setDrawGridLines(true)
            gridLineWidth = gridWidth
            setDrawAxisLine(false)
            textColor = this@KLineChartsLayoutView.textColor
            position = XAxis.XAxisPosition.BOTTOM
            gridColor = this@KLineChartsLayoutView.gridColor
            setAvoidFirstLastClipping(true)
            isGranularityEnabled = true
            typeface = FontManager.Font.NUMBER.typeface()
        })
        // Left axis labels sit inside the plot, with 20 percent headroom above and below the data
        // range.
        combinedChart.axisLeft.apply {
            setDrawGridLines(true)
            gridColor = this@KLineChartsLayoutView.gridColor
            gridLineWidth = gridWidth
            setDrawAxisLine(false)
            textColor = this@KLineChartsLayoutView.textColor
            setDrawLabels(true)
            resetLeftLabelCount()
            position = YAxis.YAxisLabelPosition.INSIDE_CHART
            xOffset = labelXOffset
            spaceTop = 20f
            spaceBottom = 20f
            yOffset = xAxisYOffset
            typeface = FontManager.Font.NUMBER.typeface()
            // 直接写入当前范围，不锁定自定义最大/最小值
            mAxisMaximum = 10F
            mAxisMinimum = 0F
        }
        // The right axis and its labels appear only for MINUTE_MAIN, with exactly three evenly
        // forced labels.
        combinedChart.axisRight.apply {
            isEnabled = chartType == IndicatorSettingsActivity.ChartIndicatorType.MINUTE_MAIN
            setDrawGridLines(false)
            setDrawAxisLine(false)
            setDrawLabels(chartType == IndicatorSettingsActivity.ChartIndicatorType.MINUTE_MAIN)
            setLabelCount(3, true)
            position = YAxis.YAxisLabelPosition.INSIDE_CHART
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String = value.toString()
            }
            xOffset = labelXOffset
            yOffset = xAxisYOffset
            textColor = this@KLineChartsLayoutView.textColor
        }
    }

    /**
     * Moves the shared observer from the previous helper's signal to the new one, bound to the
     * given lifecycle. It then draws at once if data for the current indicator already exists,
     * rather than waiting for the next signal.
     */
    fun setDataHelper(viewLifecycleOwner: LifecycleOwner, dataHelper: IChartIndicatorHelper<*>) {
        this.dataHelper?.apply { getDataReadySignal()?.removeObserver(observer) }
        this.dataHelper = dataHelper
        this.dataHelper?.apply { getDataReadySignal()?.observe(viewLifecycleOwner, observer) }
        this.dataHelper?.apply {
            if (getCombinedData(indicatorType) != null) updateChartData()
        }
    }

    /**
     * Volume, turnover, volume-ratio and KDJ charts get two forced labels, the bottom and top of
     * the range; other indicators get three.
     */
    private fun resetLeftLabelCount() {
        combinedChart.axisLeft.setLabelCount(
            when (indicatorType) {
                StockIndicatorType.MINUTELINEVOL, StockIndicatorType.MINUTELINETURNOVER,
                StockIndicatorType.VOLUME_RATIO, StockIndicatorType.KLINEVOL,
                StockIndicatorType.KLINETURNOVER, StockIndicatorType.KDJ -> 2

                else -> 3
            }, true
        )
    }

    /**
     * Reads the axis range as it stands, so it must run after the data and Y range are applied.
     * For KDJ, each of 20, 50 and 80 is drawn only if it lies at least 5 inside both ends.
     * Example: range 18..90 skips 20 because 18 + 5 > 20, and keeps 50 and 80 because 80 <= 85.
     */
    fun resetLeftLimitLine() {
        val axis = combinedChart.axisLeft
        axis.removeAllLimitLines()
        val minimum = axis.axisMinimum
        val maximum = axis.axisMaximum
        axis.removeAllLimitLines()
        if (indicatorType == StockIndicatorType.KDJ) {
            listOf(20f, 50f, 80f).forEach {
                if (it <= maximum - 5 && minimum + 5 <= it) drawLeftLabelLine(axis, it)
            }
        }
    }

    /**
     * 绘制带数值标签的虚线参考线
     */
    private fun drawLeftLabelLine(yAxis: YAxis, value: Float) {
        // Lines drawn behind the data keep the candles and bars readable over the dashes.
        yAxis.setDrawLimitLinesBehindData(true)
        // The label is the truncated integer, so 50f shows as "50".
        val limitLine = LimitLine(value, value.toInt().toString())
        limitLine.lineColor = gridColor
        limitLine.textColor = textColor
        limitLine.textSize = 9f
        limitLine.lineWidth = 1f
        limitLine.enableDashedLine(10f, 10f, 0f)
        limitLine.yOffset = -DisplayUtil.dip2px(1f).toFloat()
        limitLine.labelPosition = LimitLine.LimitLabelPosition.LEFT_TOP
        yAxis.addLimitLine(limitLine)
    }

    /**
     * The nine-turn renderer is used only for MA with the setting explicitly true; a null setting
     * counts as off. A new renderer object is created on every call.
     */
    private fun checkMagicTurn9() {
        combinedChart.candleRenderer = (if (indicatorType == StockIndicatorType.MA && IndicatorConfigHelper.magicNineTurns == true) {
            MagicTurn9CandleRenderer(context, combinedChart, combinedChart.animator, combinedChart.viewPortHandler)
        } else KLineCandleStickChartRenderer(context, combinedChart, combinedChart.animator, combinedChart.viewPortHandler))
    }

    /**
     * Fixed axis bounds are cleared first so the previous indicator's range does not carry over.
     * If the helper has no data for this type, the old chart data stays in place. The helper's
     * range is applied after the data so it overrides auto-scaling, and limit lines come last
     * because they read the final range.
     */
    private fun updateChartData() {
        combinedChart.axisLeft.resetAxisMaximum()
        combinedChart.axisLeft.resetAxisMinimum()

        combinedChart.axisRight.resetAxisMinimum()
        combinedChart.axisRight.resetAxisMaximum()

        resetLeftLabelCount()
        checkMagicTurn9()

        combinedChart.axisLeft.valueFormatter =
            when (indicatorType) {
                StockIndicatorType.KDJ -> emptyStringFormatter
                else -> defaultFormatter
            }
        dataHelper?.apply {
            getCombinedData(indicatorType)?.let {
                combinedChart.data = it
                combinedChart.invalidate()
            }
        }
        refreshChartYAxis(dataHelper?.getYAxisRange(indicatorType))
        // With an active highlight, its values are left in place; otherwise the row shows the
        // helper's default values for no selected entry.
        if (combinedChart.highlighted.isNullOrEmpty()) {
            updateMarkerValues(null)
        }
        resetLeftLimitLine()
    }

    /**
     * @see IChartIndicatorHelper.getYAxisRange
     */
    private fun refreshChartYAxis(range: Range?, isScale: Boolean = false) {
        val scale = if (isScale) 1.2f else 1f
        range?.let { if (!it.to.isNaN()) combinedChart.axisLeft.axisMaximum = it.to * scale }
        range?.let { if (!it.from.isNaN()) combinedChart.axisLeft.axisMinimum = it.from * scale }
    }

    /**
     * Right padding is 5dp for MINUTE_SUB and 45dp otherwise. The entry's x is truncated to an
     * index, so 12.7 becomes 12, and a null entry asks for the default values. The text size is
     * set inside also, before setNewData runs, so the new rows bind with it: 9 for up to four
     * values, 7 for more or for MINUTELINEMACD.
     */
    fun updateMarkerValues(entry: Entry? = null) {
        binding.rvHighlight.setPadding(
            0, 0, if (chartType == IndicatorSettingsActivity.ChartIndicatorType.MINUTE_SUB) {
                DisplayUtil.dip2px(5)
            } else DisplayUtil.dip2px(45), 0
        )
        highlightAdapter.setNewData(dataHelper?.getHighlightValue(indicatorType, entry?.x?.toInt())?.also {
            highlightAdapter.textSize = if (indicatorType != StockIndicatorType.MINUTELINEMACD && it.size <= 4) 9f else 7f
        })
    }

    /**
     * Does nothing in landscape, before initViews, or when chartType is null.
     */
    fun showIndicatorDialog() {
        if (!isPortrait) return
        indicatorPopHelper?.showSubIndicatorDialog(binding.menuLayout, chartType ?: return, indicatorType)
    }

    /**
     * Renders each highlight value as one coloured label; textSize is read at bind time, so only
     * rows bound after a change pick it up.
     */
    class HighlightPointAdapter : FooterBaseAdapter<HighlightValueBean>(R.layout.item_highlight_point_label) {
        var textSize = 9f
        override fun convert(helper: BaseViewHolder, item: HighlightValueBean?) {
            item ?: return
            DataBindingUtil.bind<ItemHighlightPointLabelBinding>(helper.itemView)?.apply {
                item.colorResId?.let { tvValue.setTextColor(getColorCompat(mContext, it)) }
                // A format string is applied to the value when present; otherwise the raw value is
                // shown, or an empty string when it is null.
                tvValue.text = item.format?.let { String.format(it, item.value) } ?: item.value ?: ""
                tvValue.textSize = textSize
            }
        }
    }

    companion object {
        /**
         * Seven color resources in a fixed order, shared through the companion object.
         */
        val markerValueColors = listOf(
            R.color.text_title_color, R.color.chart_yellow1_color,
            R.color.color_3C99F8, R.color.us_stock,
            R.color.theme_warning1_color, R.color.stock_declined_color,
            R.color.member_common2_color
        )
    }
}
