/*
 * Builds the launch intent for the KDJ parameter page from the stored K-line secondary config, and
 * writes each edited row back into it. getIntentCall turns each range in the "kdj" default range
 * list into one row holding the current value, and passes the rows as "data_values". onChanged
 * uses the row position to pick which of the three period fields receives the new value.
 */
package com.callenia.android.gurukit.stockdetail.indicatorsetting

import android.content.Context
import android.content.Intent
import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.stockdetail.indicatorsetting.bean.IndicatorParamsModel
import com.callenia.android.gurukit.stockdetail.indicatorsetting.helper.IndicatorConfigHelper
import com.callenia.android.gurunetwork.webapi.model.StockIndicatorType

/**
 * KDJ parameters: the RSV period and the two smoothing periods.
 */
class KDJSettingsActivity : IndicatorParamsSettingActivity() {
    override val viewName = "个股指标参数页-KDJ"

    companion object {
        fun getIntentCall(
            context: Context,
            chartType: IndicatorSettingsActivity.ChartIndicatorType?,
            isLogin: Boolean
        ): Intent {
            val intent = Intent(context, KDJSettingsActivity::class.java)
            intent.putExtra("chart_type", chartType)
            intent.putExtra("indicator_type", StockIndicatorType.KDJ)
            intent.putExtra("instruction_res_id", R.string.kdj_instructions)
            intent.putExtra("is_login", isLogin)
            val defaultConfig = IndicatorConfigHelper.defaultRangeConfig?.get("kdj")
            val currentConfigs = mutableListOf<IndicatorParamsModel>()
            // If the range list or the kdj config is missing, the row list is empty.
            IndicatorConfigHelper.indicatorConfig?.kLineSecondaryCharts?.kdj?.apply {
                // Row 0 is labelled as the calculation period and holds timePeriod. Rows 1 and 2
                // share the smoothing label and hold signalPeriod1 and signalPeriod2, and a null
                // field shows as 0. A fourth range would also read signalPeriod2, while onChanged
                // ignores positions above 2.
                defaultConfig?.forEachIndexed { index, range ->
                    currentConfigs.add(
                        IndicatorParamsModel(
                            labelText = context.getString(if (index == 0) R.string.calculation_period else R.string.smoothing_period),
                            param = when (index) {
                                0 -> timePeriod ?: 0
                                1 -> signalPeriod1 ?: 0
                                else -> signalPeriod2 ?: 0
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
        // The base class sees the change first, and with no stored config nothing is written.
        val indicatorConfig = IndicatorConfigHelper.indicatorConfig ?: return
        val config = indicatorConfig.kLineSecondaryCharts?.kdj
        when (position) {
            0 -> config?.timePeriod = param
            1 -> config?.signalPeriod1 = param
            2 -> config?.signalPeriod2 = param
        }
        // Assigning the changed object back runs the property's setter, so the edit goes through
        // the helper.
        IndicatorConfigHelper.indicatorConfig = indicatorConfig
    }

}
