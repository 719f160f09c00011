/*
 * Builds technical-indicator series from candle or minute-line lists and turns the value at one
 * position into highlight entries for display. Each subclass computes its series once, at
 * construction, mostly using periods from IndicatorConfigHelper.indicatorConfig with fixed
 * defaults when a setting is missing. Every getHighlightValue maps a null index to the last
 * position, formats the value there, and passes parallel lists of string resources, texts and,
 * where given, colours to getHighlightList. Most subclasses read the config again when
 * highlighting, so later config changes alter the parameter text but not the stored series.
 */
package com.callenia.android.gurukit.stockdetail.indicatorsetting.helper

import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.stockdetail.indicatorsetting.bean.HighlightValueBean
import com.callenia.android.gurukit.stockdetail.indicatorsetting.helper.HighlightFormatHelper.getHighlightList
import com.callenia.android.gurukit.stockdetail.indicatorsetting.helper.IndicatorDataHelper.markerValueColors
import com.callenia.android.gurukit.utils.DataFormatUtil.formatValue
import com.callenia.android.gurukit.utils.DataFormatUtil.formatWithScale
import com.callenia.android.gurukit.utils.ta.TA
import com.callenia.android.gurukit.utils.ta.boll
import com.callenia.android.gurukit.utils.ta.kdj
import com.callenia.android.gurukit.utils.ta.ma
import com.callenia.android.gurukit.utils.ta.macd
import com.callenia.android.gurukit.utils.ta.psy
import com.callenia.android.gurukit.utils.ta.sar
import com.callenia.android.gurukit.utils.ta.turn9
import com.callenia.android.gurunetwork.dataapi.model.StockCandleKLineModel
import com.callenia.android.gurunetwork.hqapi.model.MinuteLineBaseModel.MinuteLineDetailModel
import com.callenia.android.gurunetwork.webapi.model.MACDIndicatorModel
import com.callenia.android.gurunetwork.webapi.model.MALinesSettingsModel

/**
 * Sealed, so the set of indicator models is fixed to the nested classes below.
 */
sealed class KLineIndicatorDataModel {

    /**
     * One moving average of close price per enabled configured MA line; a null candle counts as a
     * close of 0.0.
     */
    class PeriodMAData(sourceData: List<StockCandleKLineModel?>) : KLineIndicatorDataModel() {
        val value: List<Triple<Int, List<Double>, Int>>

        init {
            val doubleList = sourceData.map { it?.closePrice ?: 0.0 }
            // Each Triple holds the period, the averaged series and the line's position in the
            // config list. Keeping that position means a disabled line does not shift colours:
            // with lines [5 on, 10 off, 20 on], the result is (5, …, 0) and (20, …, 2).
            value = IndicatorConfigHelper.indicatorConfig?.kLinePrimaryCharts?.ma?.lines?.mapIndexedNotNull { index, line ->
                    if (line.isEnabled == true) {
                        val ma = line.timePeriod ?: 5
                        Triple(ma, TA.ma(doubleList, ma), index)
                    } else null
                } ?: emptyList()
        }

        /**
         * Only the first entry uses stock_ma_format and the rest use format_string. Each text
         * reads "period:value", and a null index picks each series' own last element.
         */
        fun getHighlightValue(current: Int?): List<HighlightValueBean> {
            return getHighlightList(
                value.mapIndexed { index, _ ->
                    if (index == 0) R.string.stock_ma_format else R.string.format_string
                },
                value.map { "${it.first}:${formatValue(it.second.getOrNull(current ?: it.second.lastIndex))}" },
                value.map { markerValueColors[it.third] }
            )
        }
    }

    /**
     * Same as PeriodMAData, but it averages turnover volume or turnover value, and it takes the MA
     * lines from the caller instead of the global config.
     */
    class PeriodMAVOLData(sourceData: List<StockCandleKLineModel?>, isVolume: Boolean, lines: List<MALinesSettingsModel>?) : KLineIndicatorDataModel() {
        /**
         * Keeps nulls, so the raw entry in the highlight can show a missing point as missing.
         */
        private val volArray = MAVOLData.KLineMAVOLData(sourceData, isVolume).value

        val value: List<Triple<Int, List<Double>, Int>> =
            lines?.mapIndexedNotNull { index, line ->
                if (line.isEnabled == true) {
                    val ma = line.timePeriod ?: 5
                    // Nulls become 0.0 only for the average; volArray itself is left unchanged.
                    Triple(ma, TA.ma(volArray.map { it ?: 0.0 }, ma), index)
                } else null
            } ?: emptyList()

        /**
         * The raw volume entry comes first and is followed by one entry per average, so markers,
         * values and colours all have 1 + value.size items.
         */
        fun getHighlightValue(current: Int?): List<HighlightValueBean> {
            val markers = mutableListOf(R.string.format_string)
            if (value.isNotEmpty()) {
                markers.addAll(value.indices.map { index ->
                    if (index == 0) R.string.stock_ma_format else R.string.format_string
                })
            }
            val values = mutableListOf(formatValue(volArray.getOrNull(current ?: volArray.lastIndex)))
            if (value.isNotEmpty()) {
                // A null index falls back to volArray's last index for every average, not to each
                // average's own last index.
                values.addAll(value.map { "${it.first}:${formatValue(it.second.getOrNull(current ?: volArray.lastIndex))}" })
            }
            // The raw entry takes the title text colour; the averages use the marker colour of
            // their config slot.
            val colors = mutableListOf(R.color.text_title_color)
            colors.addAll(value.map { markerValueColors[it.third] })
            return getHighlightList(markers, values, colors)
        }
    }

    /**
     * Each inner list is one group of turnover points, matched by position to its divisor. Each
     * output point is the running mean of its group so far divided by that divisor, and all groups
     * are then flattened into one series.
     */
    class VolumeRatioData(turnover: List<List<Double?>>, fiveDayAverageTradingVolumePerMinute: List<Double?>) : KLineIndicatorDataModel() {
        val value: List<Double> = turnover.mapIndexed { index, list ->
            val divisor = fiveDayAverageTradingVolumePerMinute.getOrNull(index)
                .let { if (it == null || it.equals(Double.NaN) || it.equals(0.0)) Double.MAX_VALUE else it }
            // Declared inside the group lambda, so the sum starts again for each group. For the
            // group [100, 200] with divisor 50, the output is 100/1/50 = 2.0, then 300/2/50 = 3.0.
            var sum = 0.0
            list.mapIndexed { position, double ->
                sum += double ?: 0.0
                (sum / (position + 1)) / divisor
            }
        }.flatten()

        fun getHighlightValue(current: Int?): List<HighlightValueBean> {
            return getHighlightList(
                listOf(R.string.format_string),
                listOf(formatValue(value.getOrNull(current ?: value.lastIndex))),
            )
        }
    }

    /**
     * The private constructor is reachable only from the nested subclasses, and each of them picks
     * volume or value per point from its own source type.
     */
    abstract class MAVOLData private constructor(source: List<Double?>) : KLineIndicatorDataModel() {

        class KLineMAVOLData(source: List<StockCandleKLineModel?>, isVolume: Boolean) :
            MAVOLData(source.map { if (isVolume) it?.turnoverVolume else it?.turnoverValue })

        class MinuteMAVOLData(source: List<MinuteLineDetailModel?>, isVolume: Boolean) :
            MAVOLData(source.map { if (isVolume) it?.turnoverVolume else it?.turnoverValue })

        /**
         * Exposes the picked series unchanged, nulls included.
         */
        val value: List<Double?> = source

        fun getHighlightValue(current: Int?): List<HighlightValueBean> {
            return getHighlightList(
                listOf(R.string.format_string),
                listOf(formatValue(value.getOrNull(current ?: value.lastIndex))),
            )
        }
    }

    /**
     * Turn9 values over close prices, with 0.0 for a null candle; this class has no highlight
     * method.
     */
    class MagicTurn9(source: List<StockCandleKLineModel?>) : KLineIndicatorDataModel() {
        val value: List<Int> =
            TA.turn9(source.map { it?.closePrice ?: 0.0 })
    }
    
    /**
     * psy is computed from closes with a default period of 12, and psyma is a moving average of
     * psy with a default period of 6.
     */
    class PSYData(source: List<StockCandleKLineModel?>) : KLineIndicatorDataModel() {

        val psy: List<Double>
        val psyma: List<Double>

        init {
            val config = IndicatorConfigHelper.indicatorConfig?.kLineSecondaryCharts?.psy
            psy = TA.psy(source.map { it?.closePrice ?: 0.0 }, config?.timePeriod ?: 12)
            psyma = TA.ma(psy, config?.psyma ?: 6)
        }

        /**
         * The parameter text comes from the config at call time. A null index uses psy's last
         * index for both series.
         */
        fun getHighlightValue(current: Int?): List<HighlightValueBean> {
            val config = IndicatorConfigHelper.indicatorConfig?.kLineSecondaryCharts?.psy

            return getHighlightList(
                listOf(R.string.params_format, R.string.psy_format, R.string.psyma_format),
                listOf(
                    "${config?.timePeriod},${config?.psyma}",
                    formatValue(psy.getOrNull(current ?: psy.lastIndex)),
                    formatValue(psyma.getOrNull(current ?: psy.lastIndex))
                )
            )
        }
    }

    class SARData(source: List<StockCandleKLineModel?>) : KLineIndicatorDataModel() {

        val value: List<Double>

        init {
            val config = IndicatorConfigHelper.indicatorConfig?.kLinePrimaryCharts?.sar
            val high = DoubleArray(source.size) { Double.NaN }
            val low = DoubleArray(source.size) { Double.NaN }
            source.forEachIndexed { index, model ->
                high[index] = model?.highPrice ?: 0.0
                low[index] = model?.lowPrice ?: 0.0
            }
            // A null candle gives 0.0 for high, low and close. The defaults 4, 2 and 20 are passed
            // to TA.sar unchanged.
            value = TA.sar(
                source.map { it?.highPrice ?: 0.0 },
                source.map { it?.lowPrice ?: 0.0 },
                source.map { it?.closePrice ?: 0.0 },
                config?.timePeriod ?: 4,
                config?.step ?: 2,
                config?.maximum ?: 20
            )
        }

        /**
         * The highlight shows the three config parameters and the SAR value at the index.
         */
        fun getHighlightValue(current: Int?): List<HighlightValueBean> {
            val config = IndicatorConfigHelper.indicatorConfig?.kLinePrimaryCharts?.sar
            return getHighlightList(
                listOf(R.string.params_format, R.string.sar_format),
                listOf(
                    "${config?.timePeriod},${config?.step},${config?.maximum}",
                    formatValue(value.getOrNull(current ?: value.lastIndex))
                )
            )
        }
    }

    /**
     * Unlike most siblings, a missing close becomes NaN here, not 0.0.
     */
    class BOLLData(source: List<StockCandleKLineModel?>) : KLineIndicatorDataModel() {

        val upper: List<Double>
        val middle: List<Double>
        val lower: List<Double>

        init {
            val config = IndicatorConfigHelper.indicatorConfig?.kLinePrimaryCharts?.boll
            // The config's std (default 20) and width (default 2) are passed in this order, and
            // the triple comes back as upper, middle, lower.
            val triple = TA.boll(
                source.map { it?.closePrice ?: Double.NaN },
                config?.std ?: 20,
                config?.width ?: 2
            )
            upper = triple.first
            middle = triple.second
            lower = triple.third
        }

        /**
         * The display order is middle, upper, lower, which differs from the triple order. A null
         * index resolves through middle's last index.
         */
        fun getHighlightValue(current: Int?): List<HighlightValueBean> {
            val boll = IndicatorConfigHelper.indicatorConfig?.kLinePrimaryCharts?.boll
            return getHighlightList(
                listOf(R.string.params_format, R.string.mid_format, R.string.upper_format, R.string.lower_format),
                listOf(
                    "${boll?.std},${boll?.width}",
                    formatValue(middle.getOrNull(current ?: middle.lastIndex)),
                    formatValue(upper.getOrNull(current ?: middle.lastIndex)),
                    formatValue(lower.getOrNull(current ?: middle.lastIndex))
                )
            )
        }
    }

    /**
     * High, low and close feed KDJ, with 0.0 for a null candle and default periods of 9, 3 and 3.
     */
    class KDJData(source: List<StockCandleKLineModel?>) : KLineIndicatorDataModel() {

        val k: List<Double>
        val d: List<Double>
        val j: List<Double>

        init {
            val config = IndicatorConfigHelper.indicatorConfig?.kLineSecondaryCharts?.kdj
            val triple = TA.kdj(
                source.map { it?.highPrice ?: 0.0 },
                source.map { it?.lowPrice ?: 0.0 },
                source.map { it?.closePrice ?: 0.0 },
                config?.timePeriod ?: 9,
                config?.signalPeriod1 ?: 3,
                config?.signalPeriod2 ?: 3
            )
            k = triple.first
            d = triple.second
            j = triple.third
        }

        /**
         * A null index resolves through d's last index for all three lines.
         */
        fun getHighlightValue(current: Int?): List<HighlightValueBean> {
            val config = IndicatorConfigHelper.indicatorConfig?.kLineSecondaryCharts?.kdj
            return getHighlightList(
                listOf(R.string.params_format, R.string.k_format, R.string.d_format, R.string.j_format),
                listOf(
                    "${config?.timePeriod},${config?.signalPeriod1},${config?.signalPeriod2}",
                    formatValue(k.getOrNull(current ?: d.lastIndex)),
                    formatValue(d.getOrNull(current ?: d.lastIndex)),
                    formatValue(j.getOrNull(current ?: d.lastIndex))
                )
            )
        }
    }

    /**
     * config is a constructor property, so it is already set when init runs. The highlight also
     * shows the same parameters that were used for the calculation, not the current global config.
     */
    abstract class MACDData private constructor(sourceData: List<Double?>, val config: MACDIndicatorModel? = null) : KLineIndicatorDataModel() {

        /**
         * Candle variant: it uses closes and the K-line secondary MACD settings.
         */
        class KLineMACDData(sourceData: List<StockCandleKLineModel?>) : MACDData(
            sourceData.map { it?.closePrice },
            IndicatorConfigHelper.indicatorConfig?.kLineSecondaryCharts?.klineMACD
        )

        /**
         * Minute variant: it uses the minute price and the minute-line MACD settings.
         */
        class MinuteLineMACDData(sourceData: List<MinuteLineDetailModel?>) : MACDData(
            sourceData.map { it?.price },
            IndicatorConfigHelper.indicatorConfig?.minuteLine?.minuteLineMACD
        )

        val dif: List<Double>
        val dea: List<Double>
        val macd: List<Double>

        init {
            // A null price becomes NaN. The default periods are fast 12, slow 26 and signal 9.
            val triple = TA.macd(
                sourceData.map { it ?: Double.NaN },
                config?.fastPeriod ?: 12,
                config?.slowPeriod ?: 26,
                config?.signalPeriod ?: 9
            )
            dif = triple.first
            dea = triple.second
            macd = triple.third
        }

        /**
         * Values are formatted to three decimals, and a null index resolves through dif's last
         * index.
         */
        fun getHighlightValue(current: Int?): List<HighlightValueBean> {

            return getHighlightList(
                listOf(R.string.params_format, R.string.dif_format, R.string.dea_format, R.string.macd_format),
                listOf(
                    "${config?.fastPeriod},${config?.slowPeriod}, ${config?.signalPeriod}",
                    formatWithScale(dif.getOrNull(current ?: dif.lastIndex), 3),
                    formatWithScale(dea.getOrNull(current ?: dif.lastIndex), 3),
                    formatWithScale(macd.getOrNull(current ?: dif.lastIndex), 3)
                )
            )
        }
    }

}
