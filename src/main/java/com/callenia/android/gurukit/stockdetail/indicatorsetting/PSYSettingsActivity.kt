/*
 * Builds the launch intent for the PSY parameter screen and writes edits back to the shared
 * indicator config. getIntentCall turns each default (min, max) range for "psy" into a row, taking
 * values from the psy secondary-chart config. onChanged maps the row position back to the matching
 * field, then assigns the config back to IndicatorConfigHelper.
 */
package com.callenia.android.gurukit.stockdetail.indicatorsetting

import android.content.Context
import android.content.Intent

import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.stockdetail.indicatorsetting.bean.IndicatorParamsModel
import com.callenia.android.gurukit.stockdetail.indicatorsetting.helper.IndicatorConfigHelper
import com.callenia.android.gurunetwork.webapi.model.StockIndicatorType

class PSYSettingsActivity : IndicatorParamsSettingActivity() {
    override val viewName = "个股指标参数页-PSY"

    companion object {
        fun getIntentCall(
            context: Context,
            chartType: IndicatorSettingsActivity.ChartIndicatorType?,
            isLogin: Boolean
        ): Intent {
            val intent = Intent(context, PSYSettingsActivity::class.java)
            intent.putExtra("chart_type", chartType)
            intent.putExtra("indicator_type", StockIndicatorType.PSY)
            intent.putExtra("instruction_res_id", R.string.psyma_instructions)
            intent.putExtra("is_login", isLogin)
            val indicatorConfig = IndicatorConfigHelper.indicatorConfig
            val defaultConfigs = IndicatorConfigHelper.defaultRangeConfig
            // The lookup key is "psy", and the number of entries stored under it sets the number
            // of rows.
            val defaultConfig = defaultConfigs?.get("PSY".lowercase())
            val currentConfigs = mutableListOf<IndicatorParamsModel>()
            // If no psy config exists, no rows are built and the screen gets an empty list.
            indicatorConfig?.kLineSecondaryCharts?.psy?.apply {
                defaultConfig?.forEachIndexed { index, config ->
                    currentConfigs.add(
                        IndicatorParamsModel(
                            labelText = if (index == 0) {
                                context.getString(R.string.calculation_period)
                            } else {
                                context.getString(R.string.psyma_label)
                            },
                            param = if (index == 0) {
                                // A missing period or psyma shows as 0.
                                timePeriod ?: 0
                            } else {
                                psyma ?: 0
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
        val config = indicatorConfig.kLineSecondaryCharts?.psy
        // Positions other than 0 and 1 change nothing, but the config is still assigned back
        // below.
        when (position) {
            0 -> {
                config?.timePeriod = value
            }

            1 -> {
                config?.psyma = value
            }
        }
        // The config is assigned back even when no field changed or psy was null.
        IndicatorConfigHelper.indicatorConfig = indicatorConfig
    }

}
