/*
 * Builds the launch intent for the SAR parameter screen and writes edits back to the shared
 * indicator config. Unlike the secondary-chart screens, SAR values come from the primary-chart
 * config. getIntentCall turns each default (min, max) range for "sar" into a row whose label and
 * value depend on the row index. onChanged maps positions 0, 1 and 2 back to period, step and
 * maximum, then assigns the config back to IndicatorConfigHelper.
 */
package com.callenia.android.gurukit.stockdetail.indicatorsetting

import android.content.Context
import android.content.Intent

import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.stockdetail.indicatorsetting.bean.IndicatorParamsModel
import com.callenia.android.gurukit.stockdetail.indicatorsetting.helper.IndicatorConfigHelper
import com.callenia.android.gurunetwork.webapi.model.StockIndicatorType

class SARSettingsActivity : IndicatorParamsSettingActivity() {
    override val viewName = "个股指标参数页-SAR"

    companion object {
        fun getIntentCall(
            context: Context,
            chartType: IndicatorSettingsActivity.ChartIndicatorType?,
            isLogin: Boolean
        ): Intent {
            val intent = Intent(context, SARSettingsActivity::class.java)
            intent.putExtra("chart_type", chartType)
            intent.putExtra("indicator_type", StockIndicatorType.SAR)
            intent.putExtra("instruction_res_id", R.string.sar_instructions)
            intent.putExtra("is_login", isLogin)
            val indicatorConfig = IndicatorConfigHelper.indicatorConfig
            val defaultConfigs = IndicatorConfigHelper.defaultRangeConfig
            val defaultConfig = defaultConfigs?.get("SAR".lowercase())
            val currentConfigs = mutableListOf<IndicatorParamsModel>()
            // If there is no SAR config there are no rows, even when default ranges exist.
            indicatorConfig?.kLinePrimaryCharts?.sar?.apply {
                defaultConfig?.forEachIndexed { index, config ->
                    currentConfigs.add(
                        IndicatorParamsModel(
                            labelText = when (index) {
                                0 -> {
                                    context.getString(R.string.calculation_period)
                                }

                                1 -> {
                                    context.getString(R.string.step_length)
                                }

                                else -> {
                                    context.getString(R.string.limit_value)
                                }
                            },
                            param = when (index) {
                                0 -> {
                                    // Null fields are shown as 0 instead of dropping the row.
                                    timePeriod ?: 0
                                }

                                1 -> {
                                    step ?: 0
                                }

                                else -> {
                                    maximum ?: 0
                                }
                            },
                            min = config.first,
                            max = config.second
                        )
                    )
                }
            }
            intent.putParcelableArrayListExtra("data_values", ArrayList(currentConfigs))
            return intent
        }
    }

    override fun onChanged(position: Int, value: Int, isEnable: Boolean?) {
        super.onChanged(position, value, isEnable)
        val indicatorConfig = IndicatorConfigHelper.indicatorConfig ?: return
        val config = indicatorConfig.kLinePrimaryCharts?.sar
        // Row positions here must match the label order above: 0 is period, 1 is step, 2 is
        // maximum, and any other position is ignored.
        when (position) {
            0 -> {
                config?.timePeriod = value
            }

            1 -> {
                config?.step = value
            }

            2 -> {
                config?.maximum = value
            }
        }
        // The config is assigned back even when the position was not matched or sar was null.
        IndicatorConfigHelper.indicatorConfig = indicatorConfig
    }

}
