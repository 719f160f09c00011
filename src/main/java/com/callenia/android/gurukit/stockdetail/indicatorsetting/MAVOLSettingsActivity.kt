/*
 * Builds the launch intent for the moving-average settings screen of either the volume or the
 * turnover secondary chart, and writes the user's edits back to shared state. getIntentCall pairs
 * each default (min, max) range for the indicator type with the configured line at the same index
 * in IndicatorConfigHelper.indicatorConfig, and packs the pairs as parcelable rows. onChanged
 * takes a row index from the base screen, updates the matching line in that same shared config,
 * and assigns the config back to the helper.
 */
package com.callenia.android.gurukit.stockdetail.indicatorsetting

import android.content.Context
import android.content.Intent

import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.stockdetail.indicatorsetting.bean.IndicatorParamsModel
import com.callenia.android.gurukit.stockdetail.indicatorsetting.helper.IndicatorConfigHelper
import com.callenia.android.gurunetwork.webapi.model.StockIndicatorType

open class MAVOLSettingsActivity : IndicatorParamsSettingActivity() {
    // Read on demand: the launching intent is not attached yet while the activity is being constructed
    override val viewName: String?
        get() = intent?.getStringExtra(PAGE_NAME)

    companion object {
        private const val PAGE_NAME = ""

        fun getIntentCall(
            context: Context,
            chartType: IndicatorSettingsActivity.ChartIndicatorType?,
            indicatorType: StockIndicatorType,
            pageName: String,
            isLogin: Boolean
        ): Intent {
            val intent = Intent(context, MAVOLSettingsActivity::class.java)
            intent.putExtra("chart_type", chartType)
            intent.putExtra("indicator_type", indicatorType)
            intent.putExtra(PAGE_NAME, pageName)
            intent.putExtra(
                "instruction_res_id",
                if (indicatorType == StockIndicatorType.KLINEVOL) {
                    R.string.volume_instructions
                } else {
                    R.string.turnover_instructions
                }
            )
            intent.putExtra("is_login", isLogin)
            val indicatorConfig = IndicatorConfigHelper.indicatorConfig
            val defaultConfigs = IndicatorConfigHelper.defaultRangeConfig
            // Default ranges are looked up by the lowercased enum name, so KLINEVOL reads the
            // "klinevol" entry; a missing entry leaves the row list empty.
            val defaultConfig = defaultConfigs?.get(indicatorType.name.lowercase())
            val currentConfigs = mutableListOf<IndicatorParamsModel>()
            // A row needs both a default range and a line at the same index, so 3 ranges with only
            // 2 configured lines give 2 rows.
            defaultConfig?.forEachIndexed { idx, pair ->
                val config = if (indicatorType == StockIndicatorType.KLINEVOL) {
                    indicatorConfig?.kLineSecondaryCharts?.klineVOL?.lines?.getOrNull(idx)
                } else {
                    indicatorConfig?.kLineSecondaryCharts?.klineTurnover?.lines?.getOrNull(idx)

                }
                config?.let {
                    currentConfigs.add(
                        IndicatorParamsModel(
                            labelText = context.getString(R.string.day_average_line),
                            param = it.timePeriod ?: 0,
                            min = pair.first,
                            max = pair.second,
                            hasSwitchButton = true,
                            isEnabled = it.isEnabled
                        )
                    )
                }
            }
            intent.putParcelableArrayListExtra("data_values", ArrayList(currentConfigs))
            return intent
        }
    }

    /**
     * The row position is used directly as the line index, because rows are built in line order
     * starting at 0.
     */
    override fun onChanged(position: Int, value: Int, isEnable: Boolean?) {
        super.onChanged(position, value, isEnable)
        // With no loaded config, only the base class sees the change and nothing is written back.
        val indicatorConfig = IndicatorConfigHelper.indicatorConfig ?: return
        val indicatorType = this.indicatorType
        val config = if (indicatorType == StockIndicatorType.KLINEVOL) {
            indicatorConfig.kLineSecondaryCharts?.klineVOL
        } else {
            indicatorConfig.kLineSecondaryCharts?.klineTurnover
        }
        if (config != null) {
            config.lines?.getOrNull(position)?.apply {
                timePeriod = value
                isEnabled = isEnable
            }
            // The mutated object is assigned back so that any setter on the helper property runs
            // with the new values.
            IndicatorConfigHelper.indicatorConfig = indicatorConfig
        }
    }

}
