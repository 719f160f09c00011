/*
 * Builds the launch intent for the MACD parameter page, for either the intraday lower panel or the
 * K-line secondary chart, and writes edits back to the same config object. The chart type picks
 * which stored MACD config supplies the fast, slow and signal values. The indicator type picks the
 * range list. onChanged repeats the chart-type test so that edits reach the object the rows were
 * read from.
 */
package com.callenia.android.gurukit.stockdetail.indicatorsetting

import android.content.Context
import android.content.Intent
import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.stockdetail.indicatorsetting.bean.IndicatorParamsModel
import com.callenia.android.gurukit.stockdetail.indicatorsetting.helper.IndicatorConfigHelper
import com.callenia.android.gurunetwork.webapi.model.StockIndicatorType

/**
 * MACD parameters of the K-line or the intraday chart: fast, slow and signal periods.
 */
class MACDSettingsActivity : IndicatorParamsSettingActivity() {
    override val viewName = "个股指标参数页-MACD"

    companion object {
        fun getIntentCall(
            context: Context,
            chartType: IndicatorSettingsActivity.ChartIndicatorType?,
            indicatorType: StockIndicatorType,
            isLogin: Boolean
        ): Intent {
            val intent = Intent(context, MACDSettingsActivity::class.java)
            intent.putExtra("chart_type", chartType)
            intent.putExtra("indicator_type", indicatorType)
            intent.putExtra("instruction_res_id", R.string.macd_instructions)
            intent.putExtra("is_login", isLogin)
            // Ranges are looked up by the lowercased enum name, so MINUTELINEMACD reads
            // "minutelinemacd". Ranges come from indicatorType while values come from chartType,
            // so each argument decides a different half of every row.
            val defaultConfig = IndicatorConfigHelper.defaultRangeConfig?.get(indicatorType.name.lowercase())
            val currentConfigs = mutableListOf<IndicatorParamsModel>()
            (if (chartType == IndicatorSettingsActivity.ChartIndicatorType.MINUTE_SUB) {
                // This branch is taken only for MINUTE_SUB. Any other chart type, null included,
                // uses the K-line MACD config.
                IndicatorConfigHelper.indicatorConfig?.minuteLine?.minuteLineMACD
            } else {
                IndicatorConfigHelper.indicatorConfig?.kLineSecondaryCharts?.klineMACD
            })?.apply {
                // One row per range. Index 0 is the fast period, index 1 the slow period, and
                // every later index the signal period, for both label and value. A null value
                // shows as 0, and a missing config or range list gives no rows.
                defaultConfig?.forEachIndexed { index, range ->
                    currentConfigs.add(
                        IndicatorParamsModel(
                            labelText = context.getString(
                                when (index) {
                                    0 -> R.string.macd_fast_period
                                    1 -> R.string.macd_slow_period
                                    else -> R.string.macd_signal_period
                                }
                            ),
                            param = when (index) {
                                0 -> fastPeriod ?: 0
                                1 -> slowPeriod ?: 0
                                else -> signalPeriod ?: 0
                            },
                            min = range.first,
                            max = range.second
                        )
                    )
                }
            }
            intent.putParcelableArrayListExtra("data_values", ArrayList(currentConfigs))
            return intent
        }
    }

    override fun onChanged(position: Int, param: Int, isEnabled: Boolean?) {
        super.onChanged(position, param, isEnabled)
        val indicatorConfig = IndicatorConfigHelper.indicatorConfig ?: return
        // chartType here comes from the base class. It is tested the same way as in getIntentCall,
        // so position 0, 1 or 2 updates the same fields the rows showed.
        val config = if (chartType == IndicatorSettingsActivity.ChartIndicatorType.MINUTE_SUB) {
            indicatorConfig.minuteLine?.minuteLineMACD
        } else {
            indicatorConfig.kLineSecondaryCharts?.klineMACD
        }
        when (position) {
            0 -> config?.fastPeriod = param
            1 -> config?.slowPeriod = param
            // Positions above 2 match no branch and change nothing.
            2 -> config?.signalPeriod = param
        }
        // Assigning the changed object back runs the property's setter after each edit.
        IndicatorConfigHelper.indicatorConfig = indicatorConfig
    }

}
