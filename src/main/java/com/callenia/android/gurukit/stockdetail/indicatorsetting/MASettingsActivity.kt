/*
 * Builds the launch intent for the MA parameter page from the stored moving-average lines, and
 * writes each row's period and switch back to its line. getIntentCall makes one switchable row per
 * line that has a matching range in the "ma" range list. onChanged indexes the same lines list by
 * row position, so row order and line order must stay aligned.
 */
package com.callenia.android.gurukit.stockdetail.indicatorsetting

import android.content.Context
import android.content.Intent
import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.stockdetail.indicatorsetting.bean.IndicatorParamsModel
import com.callenia.android.gurukit.stockdetail.indicatorsetting.helper.IndicatorConfigHelper
import com.callenia.android.gurunetwork.webapi.model.StockIndicatorType

/**
 * MA parameters: one row per moving-average line, its period and whether it is drawn.
 */
class MASettingsActivity : IndicatorParamsSettingActivity() {
    override val viewName = "个股指标参数页-MA"

    companion object {
        fun getIntentCall(
            context: Context,
            chartType: IndicatorSettingsActivity.ChartIndicatorType?,
            isLogin: Boolean
        ): Intent {
            val intent = Intent(context, MASettingsActivity::class.java)
            intent.putExtra("chart_type", chartType)
            intent.putExtra("indicator_type", StockIndicatorType.MA)
            intent.putExtra("instruction_res_id", R.string.ma_instructions)
            intent.putExtra("is_login", isLogin)
            val defaultConfig = IndicatorConfigHelper.defaultRangeConfig?.get("ma")
            val currentConfigs = mutableListOf<IndicatorParamsModel>()
            IndicatorConfigHelper.indicatorConfig?.kLinePrimaryCharts?.ma?.apply {
                // A row exists only where both a range and a line exist at that index. For
                // example, 5 ranges and 3 lines give 3 rows.
                defaultConfig?.forEachIndexed { index, range ->
                    lines?.getOrNull(index)?.let {
                        // Labels count from 1, so index 0 shows the MA label followed by 1. Each
                        // row carries its line's switch state, and a null period shows as 0.
                        currentConfigs.add(
                            IndicatorParamsModel(
                                labelText = context.getString(R.string.indicator_ma) + (index + 1),
                                param = it.timePeriod ?: 0,
                                min = range.first,
                                max = range.second,
                                hasSwitchButton = true,
                                isEnabled = it.isEnabled
                            )
                        )
                    }
                }
            }
            intent.putParcelableArrayListExtra("data_values", ArrayList(currentConfigs))
            return intent
        }
    }

    override fun onChanged(position: Int, param: Int, isEnabled: Boolean?) {
        super.onChanged(position, param, isEnabled)
        val indicatorConfig = IndicatorConfigHelper.indicatorConfig ?: return
        // An out-of-range position, or a missing ma config or lines list, changes nothing.
        // Otherwise both the period and the switch are overwritten, the switch with exactly the
        // value passed, null included.
        indicatorConfig.kLinePrimaryCharts?.ma?.lines?.getOrNull(position)?.apply {
            timePeriod = param
            this.isEnabled = isEnabled
        }
        // The lines were changed in place, so assigning the config back runs the property's setter
        // after each edit.
        IndicatorConfigHelper.indicatorConfig = indicatorConfig
    }

}
