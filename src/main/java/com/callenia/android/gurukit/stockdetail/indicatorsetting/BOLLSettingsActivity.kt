/*
 * Builds the launch intent for the BOLL parameter page from the stored K-line config, and writes
 * each edited row back into that config. getIntentCall pairs each range in the "boll" default
 * range list with the current value, making one IndicatorParamsModel per range, and passes the
 * list as "data_values". onChanged later maps a row's position back to the same field.
 */
package com.callenia.android.gurukit.stockdetail.indicatorsetting

import android.content.Context
import android.content.Intent
import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.stockdetail.indicatorsetting.bean.IndicatorParamsModel
import com.callenia.android.gurukit.stockdetail.indicatorsetting.helper.IndicatorConfigHelper
import com.callenia.android.gurunetwork.webapi.model.StockIndicatorType

/**
 * BOLL parameters: the middle line period and the band width in standard deviations.
 */
class BOLLSettingsActivity : IndicatorParamsSettingActivity() {
    override val viewName = "个股指标参数页-BOLL"

    companion object {
        fun getIntentCall(
            context: Context,
            chartType: IndicatorSettingsActivity.ChartIndicatorType?,
            isLogin: Boolean
        ): Intent {
            val intent = Intent(context, BOLLSettingsActivity::class.java)
            // These extra keys are the same ones the KDJ, MACD and MA settings activities put, so
            // every indicator page is launched the same way.
            intent.putExtra("chart_type", chartType)
            intent.putExtra("indicator_type", StockIndicatorType.BOLL)
            intent.putExtra("instruction_res_id", R.string.boll_instructions)
            intent.putExtra("is_login", isLogin)
            val defaultConfig = IndicatorConfigHelper.defaultRangeConfig?.get("boll")
            val currentConfigs = mutableListOf<IndicatorParamsModel>()
            // If either the range list or the boll config is missing, the list stays empty and the
            // page gets no rows.
            IndicatorConfigHelper.indicatorConfig?.kLinePrimaryCharts?.boll?.apply {
                // The number of ranges sets the number of rows. Row 0 reads std and every later
                // row reads width, and a null field shows as 0. For example, ranges [(1, 100), (1,
                // 10)] give two rows bounded 1–100 and 1–10.
                defaultConfig?.forEachIndexed { index, range ->
                    currentConfigs.add(
                        IndicatorParamsModel(
                            labelText = context.getString(if (index == 0) R.string.calculation_period else R.string.band_width),
                            param = if (index == 0) std ?: 0 else width ?: 0,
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
        // Without a stored config the edit is dropped, after the base class has already handled
        // it.
        val indicatorConfig = IndicatorConfigHelper.indicatorConfig ?: return
        val config = indicatorConfig.kLinePrimaryCharts?.boll
        when (position) {
            0 -> config?.std = param
            1 -> config?.width = param
        }
        // The config was changed in place, so assigning it back runs the property's setter after
        // every edit.
        IndicatorConfigHelper.indicatorConfig = indicatorConfig
    }

}
