/*
 * Shows the parameters of one chart indicator as editable rows, lets the user restore them to
 * defaults, and sends the settings through the view model once they change. The indicator type,
 * chart type, login flag, instruction text and row models all come from intent extras and are read
 * lazily. initViews hands the row models to IndicatorParamsAdapter, which reports edits back
 * through onChanged. resetParams writes default values into the same row models and replaces the
 * matching block of IndicatorConfigHelper.indicatorConfig with the default one. Both paths set a
 * dirty flag, and onResume and onStop send the settings only while that flag is set.
 */
package com.callenia.android.gurukit.stockdetail.indicatorsetting

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.databinding.ActivityIndicatorParamsSettingsBinding
import com.callenia.android.gurukit.stockdetail.indicatorsetting.IndicatorSettingsActivity.ChartIndicatorType
import com.callenia.android.gurukit.stockdetail.indicatorsetting.adapter.IndicatorParamsAdapter
import com.callenia.android.gurukit.stockdetail.indicatorsetting.bean.IndicatorParamsModel
import com.callenia.android.gurukit.stockdetail.indicatorsetting.helper.IndicatorConfigHelper
import com.callenia.android.gurukit.stockdetail.indicatorsetting.viewmodel.IndicatorSettingsViewModel
import com.callenia.android.gurunetwork.webapi.model.StockIndicatorType
import com.callenia.android.guruuicomponent.color.getColorCompat
import com.callenia.android.guruuicomponent.recyclerview.divider.VerticalDivider
import com.callenia.android.statistic.loggingview.LoggingView

/**
 * Abstract, so Android can only start it through a concrete subclass, which the caller fills with
 * the extras named in the companion.
 */
abstract class IndicatorParamsSettingActivity : AppCompatActivity(), IIndicatorParamAction, LoggingView {

    /**
     * Intent extra keys for the lazy properties below; a missing key falls back to the default
     * each property names.
     */
    companion object {
        const val INDICATOR_TYPE = "indicator_type"
        const val CHART_TYPE = "chart_type"
        const val IS_LOGIN = "is_login"
        const val INSTRUCTION_RES_ID = "instruction_res_id"
        const val DATA_VALUES = "data_values"
    }

    /**
     * Read on first use; a missing extra or a null intent gives false, and the value is passed as
     * is to the upload call.
     */
    private val isLogin by lazy {
        intent?.getBooleanExtra(IS_LOGIN, false) ?: false
    }
    /**
     * Row models for the indicator, in the order of the fields they map to; row order is the only
     * link between a row and its default field. They are edited in place by resetParams, and an
     * empty or missing extra leaves the list empty and counts as default.
     */
    private val dataList: List<IndicatorParamsModel> by lazy {
        intent?.getParcelableArrayListExtra(DATA_VALUES) ?: emptyList()
    }
    /**
     * Falls back to R.string.space_string when the caller gives no instruction text.
     */
    private val instructionResId: Int by lazy {
        intent?.getIntExtra(INSTRUCTION_RES_ID, R.string.space_string) ?: R.string.space_string
    }
    /**
     * Falls back to K_LINE_PRIMARY when the extra is missing or of another type. Only MINUTE_SUB
     * changes behaviour here: it makes MACD use the minute-line defaults instead of the k-line
     * ones.
     */
    val chartType: ChartIndicatorType by lazy {
        val value = intent?.getSerializableExtra(CHART_TYPE)
        if (value is ChartIndicatorType) value else ChartIndicatorType.K_LINE_PRIMARY
    }

    /**
     * Null when the extra is missing or not a StockIndicatorType; then every when below takes its
     * else branch, so the params count as default and reset changes nothing.
     */
    val indicatorType: StockIndicatorType? by lazy {
        val value = intent?.getSerializableExtra(INDICATOR_TYPE)
        if (value is StockIndicatorType) value else null
    }
    private val binding by lazy { ActivityIndicatorParamsSettingsBinding.inflate(layoutInflater) }
    private val viewModel: IndicatorSettingsViewModel by viewModels()
    /**
     * Null until initViews runs; resetParams calls it only through a safe call.
     */
    private var adapter: IndicatorParamsAdapter? = null
    /**
     * Dirty flag set by edits and resets and cleared by uploadData, so each batch of changes is
     * sent once.
     */
    private var isDataChanged = false;

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        binding.toolBar.setTitle(getString(R.string.params_setting))
        binding.toolBar.widgets.rightButton1.setText(R.string.reset_default)
        // Safe before the adapter exists because isDefaultValue reads dataList and the helper, not
        // the adapter.
        updateDefaultTextStatus()
        binding.toolBar.widgets.rightButton1.setOnClickListener {
            resetParams()
        }
        binding.tvIndicatorInstruction.text = getString(instructionResId)
        binding.recyclerView.addItemDecoration(VerticalDivider(this))
        adapter = IndicatorParamsAdapter(chartType, this)
        // The adapter gets dataList itself, and resetParams changes these models before calling
        // notifyDataSetChanged.
        binding.recyclerView.adapter = adapter?.apply { setNewData(dataList) }
    }

    /**
     * position, param and isEnabled are not used; the reset button state is recomputed by reading
     * dataList again.
     */
    override fun onChanged(position: Int, param: Int, isEnabled: Boolean?) {
        updateDefaultTextStatus()
        isDataChanged = true
    }

    /**
     * Only the colour reflects whether a reset would do anything; the button stays clickable, and
     * resetParams returns early at defaults.
     */
    private fun updateDefaultTextStatus() {
        val isDefault = isDefaultValue()
        binding.toolBar.widgets.rightButton1.setTextColor(
            if (isDefault) getColorCompat(R.color.text_secondary_color)
            else getColorCompat(R.color.text_title_color)
        )
    }

    // Compares the current params with the default indicator config.
    private fun isDefaultValue(): Boolean {
        // With no default config loaded, the params count as default, so the button is dimmed and
        // a reset does nothing.
        val defaultConfig = IndicatorConfigHelper.defaultIndicatorConfig ?: return true
        // forEachIndexed is inline, so each return false leaves isDefaultValue at the first
        // differing row. Rows are matched to default fields by index: for MACD, if slowPeriod is
        // 26 and row 1 holds 20, the check fails at index 1. Rows past the mapped indices are not
        // checked.
        dataList.forEachIndexed { index, model ->
            when (indicatorType) {
                StockIndicatorType.MINUTELINEMACD, StockIndicatorType.KLINEMACD -> {
                    // The same MACD rows compare against minute-line defaults on a MINUTE_SUB
                    // chart and against k-line secondary defaults otherwise.
                    val macdModel = if (chartType == ChartIndicatorType.MINUTE_SUB) {
                        defaultConfig.minuteLine?.minuteLineMACD
                    } else {
                        defaultConfig.kLineSecondaryCharts?.klineMACD
                    }
                    if (macdModel != null) {
                        if (index == 0 && model.param != macdModel.fastPeriod) {
                            return false
                        }
                        if (index == 1 && model.param != macdModel.slowPeriod) {
                            return false
                        }
                        if (index == 2 && model.param != macdModel.signalPeriod) {
                            return false
                        }
                    }
                }

                StockIndicatorType.MA -> {
                    // MA, VOL and turnover keep one default line per row and compare both the
                    // period and the enabled flag, while the other indicators compare only param.
                    val maModel = defaultConfig.kLinePrimaryCharts?.ma?.lines?.get(index)
                    if (maModel != null) {
                        if (model.param != maModel.timePeriod
                            || model.isEnabled != maModel.isEnabled
                        ) {
                            return false
                        }
                    }
                }

                StockIndicatorType.KLINEVOL -> {
                    val volModel = defaultConfig.kLineSecondaryCharts?.klineVOL?.lines?.get(index)
                    if (volModel != null) {
                        if (model.param != volModel.timePeriod
                            || model.isEnabled != volModel.isEnabled
                        ) {
                            return false
                        }
                    }
                }

                StockIndicatorType.KLINETURNOVER -> {
                    val turnoverModel =
                        defaultConfig.kLineSecondaryCharts?.klineTurnover?.lines?.get(index)
                    if (turnoverModel != null) {
                        if (model.param != turnoverModel.timePeriod
                            || model.isEnabled != turnoverModel.isEnabled
                        ) {
                            return false
                        }
                    }
                }

                StockIndicatorType.BOLL -> {
                    // BOLL maps row 0 to std and row 1 to width; a default block that is null
                    // skips the check, so that row counts as default.
                    val bollModel = defaultConfig.kLinePrimaryCharts?.boll
                    if (bollModel != null) {
                        if (index == 0 && model.param != bollModel.std) {
                            return false
                        }
                        if (index == 1 && model.param != bollModel.width) {
                            return false
                        }
                    }
                }

                StockIndicatorType.SAR -> {
                    val sarModel = defaultConfig.kLinePrimaryCharts?.sar
                    if (sarModel != null) {
                        if (index == 0 && model.param != sarModel.timePeriod) {
                            return false
                        }
                        if (index == 1 && model.param != sarModel.step) {
                            return false
                        }
                        if (index == 2 && model.param != sarModel.maximum) {
                            return false
                        }
                    }
                }

                StockIndicatorType.KDJ -> {
                    val kdjModel = defaultConfig.kLineSecondaryCharts?.kdj
                    if (kdjModel != null) {
                        if (index == 0 && model.param != kdjModel.timePeriod) {
                            return false
                        }
                        if (index == 1 && model.param != kdjModel.signalPeriod1) {
                            return false
                        }
                        if (index == 2 && model.param != kdjModel.signalPeriod2) {
                            return false
                        }
                    }
                }

                StockIndicatorType.PSY -> {
                    val psyModel = defaultConfig.kLineSecondaryCharts?.psy
                    if (psyModel != null) {
                        if (index == 0 && model.param != psyModel.timePeriod) {
                            return false
                        }
                        if (index == 1 && model.param != psyModel.psyma) {
                            return false
                        }
                    }
                }

                else -> {}
            }
        }
        return true
    }

    // Restores the params and the stored indicator config to the defaults.
    private fun resetParams() {
        // Returning here leaves the stored config and the dirty flag alone, so a reset at defaults
        // sends nothing.
        val isDefault = isDefaultValue()
        if (isDefault) return
        val defaultConfig = IndicatorConfigHelper.defaultIndicatorConfig ?: return
        // Held in a local and changed in place through its nested blocks, then assigned back to
        // the helper after the loops.
        val indicatorConfig = IndicatorConfigHelper.indicatorConfig
        dataList.forEachIndexed { index, model ->
            when (indicatorType) {
                StockIndicatorType.MINUTELINEMACD, StockIndicatorType.KLINEMACD -> {
                    val macdModel = if (chartType == ChartIndicatorType.MINUTE_SUB) {
                        defaultConfig.minuteLine?.minuteLineMACD
                    } else {
                        defaultConfig.kLineSecondaryCharts?.klineMACD
                    }
                    if (macdModel != null) {
                        // The else branch sends index 2 and any later row to signalPeriod, and a
                        // null default field becomes 0.
                        model.param = when (index) {
                            0 -> macdModel.fastPeriod ?: 0
                            1 -> macdModel.slowPeriod ?: 0
                            else -> macdModel.signalPeriod ?: 0
                        }
                    }
                    // Writes the whole default MACD block for the chart type into the stored
                    // config; the block after the loop repeats this by indicator type.
                    if (chartType == ChartIndicatorType.MINUTE_SUB) {
                        indicatorConfig?.minuteLine?.minuteLineMACD =
                            defaultConfig.minuteLine?.minuteLineMACD
                    } else {
                        indicatorConfig?.kLineSecondaryCharts?.klineMACD =
                            defaultConfig.kLineSecondaryCharts?.klineMACD
                    }
                }

                StockIndicatorType.MA -> {
                    val maModel = defaultConfig.kLinePrimaryCharts?.ma
                    val defaultModel = maModel?.lines?.get(index)
                    if (defaultModel != null) {
                        // A null default period becomes 0 and a null enabled flag becomes false,
                        // so each row always gets concrete values.
                        model.param = defaultModel.timePeriod ?: 0
                        model.isEnabled = defaultModel.isEnabled ?: false
                    }
                }

                StockIndicatorType.KLINEVOL -> {
                    val defaultModel = defaultConfig.kLineSecondaryCharts?.klineVOL?.lines?.get(index)
                    if (defaultModel != null) {
                        model.param = defaultModel.timePeriod ?: 0
                        model.isEnabled = defaultModel.isEnabled ?: false
                    }
                    indicatorConfig?.kLineSecondaryCharts?.klineVOL =
                        defaultConfig.kLineSecondaryCharts?.klineVOL
                }

                StockIndicatorType.KLINETURNOVER -> {
                    val defaultModel =
                        defaultConfig.kLineSecondaryCharts?.klineTurnover?.lines?.get(index)
                    if (defaultModel != null) {
                        model.param = defaultModel.timePeriod ?: 0
                        model.isEnabled = defaultModel.isEnabled ?: false
                    }
                    indicatorConfig?.kLineSecondaryCharts?.klineTurnover =
                        defaultConfig.kLineSecondaryCharts?.klineTurnover
                }

                StockIndicatorType.BOLL -> {
                    val defaultModel = defaultConfig.kLinePrimaryCharts?.boll
                    if (defaultModel != null) {
                        // Only index 0 takes std; every other row takes width.
                        model.param = if (index == 0) {
                            defaultModel.std ?: 0
                        } else {
                            defaultModel.width ?: 0
                        }
                    }
                }

                StockIndicatorType.SAR -> {
                    val defaultModel = defaultConfig.kLinePrimaryCharts?.sar
                    if (defaultModel != null) {
                        // Index 0 takes timePeriod, 1 takes step, and 2 or later takes maximum.
                        model.param = when (index) {
                            0 -> defaultModel.timePeriod ?: 0
                            1 -> defaultModel.step ?: 0
                            else -> defaultModel.maximum ?: 0
                        }
                    }
                }

                StockIndicatorType.KDJ -> {
                    val defaultModel = defaultConfig.kLineSecondaryCharts?.kdj
                    if (defaultModel != null) {
                        // Same index pattern as SAR: 0 is timePeriod, 1 is signalPeriod1, any
                        // later row is signalPeriod2.
                        model.param = when (index) {
                            0 -> defaultModel.timePeriod ?: 0
                            1 -> defaultModel.signalPeriod1 ?: 0
                            else -> defaultModel.signalPeriod2 ?: 0
                        }
                    }
                }

                StockIndicatorType.PSY -> {
                    val defaultModel = defaultConfig.kLineSecondaryCharts?.psy
                    if (defaultModel != null) {
                        // Index 0 takes timePeriod; every other row takes psyma.
                        model.param = if (index == 0) {
                            defaultModel.timePeriod ?: 0
                        } else {
                            defaultModel.psyma ?: 0
                        }
                    }
                }

                else -> {}
            }
        }
        // After the rows are reset, the indicator's whole block in the stored config is replaced
        // with the default block, so the stored config and the rows agree. A null stored config or
        // a missing parent block skips the write.
        when (indicatorType) {
            StockIndicatorType.MINUTELINEMACD -> indicatorConfig?.minuteLine?.minuteLineMACD =
                defaultConfig.minuteLine?.minuteLineMACD

            StockIndicatorType.KLINEMACD -> indicatorConfig?.kLineSecondaryCharts?.klineMACD =
                defaultConfig.kLineSecondaryCharts?.klineMACD

            StockIndicatorType.MA -> indicatorConfig?.kLinePrimaryCharts?.ma =
                defaultConfig.kLinePrimaryCharts?.ma

            StockIndicatorType.KLINEVOL -> indicatorConfig?.kLineSecondaryCharts?.klineVOL =
                defaultConfig.kLineSecondaryCharts?.klineVOL

            StockIndicatorType.KLINETURNOVER -> indicatorConfig?.kLineSecondaryCharts?.klineTurnover =
                defaultConfig.kLineSecondaryCharts?.klineTurnover

            StockIndicatorType.BOLL -> indicatorConfig?.kLinePrimaryCharts?.boll =
                defaultConfig.kLinePrimaryCharts?.boll

            StockIndicatorType.SAR -> indicatorConfig?.kLinePrimaryCharts?.sar =
                defaultConfig.kLinePrimaryCharts?.sar

            StockIndicatorType.KDJ -> indicatorConfig?.kLineSecondaryCharts?.kdj =
                defaultConfig.kLineSecondaryCharts?.kdj

            StockIndicatorType.PSY -> indicatorConfig?.kLineSecondaryCharts?.psy =
                defaultConfig.kLineSecondaryCharts?.psy

            else -> {}
        }
        // Assigned back so the helper holds the changed config; if it was null, null is written
        // back.
        IndicatorConfigHelper.indicatorConfig = indicatorConfig
        // A reset can change any row, so every row is rebound and not only changed ones.
        adapter?.notifyDataSetChanged()
        updateDefaultTextStatus()
        // Marks the reset for upload on the next onResume or onStop, the same way an edit does.
        isDataChanged = true
    }

    /**
     * The flag is cleared before the call, so a second lifecycle callback does not send the same
     * change again. The login flag is passed to the view model, which decides what to do with it.
     */
    private fun uploadData() {
        if (isDataChanged) {
            isDataChanged = false
            viewModel.uploadIndicatorSettings(isLogin)
        }
    }

    /**
     * On the first resume after onCreate the flag is still false, so nothing is sent; later
     * resumes send any pending changes.
     */
    override fun onResume() {
        super.onResume()
        uploadData()
    }

    /**
     * Sends pending edits or resets when the screen is no longer visible, including when the user
     * leaves it.
     */
    override fun onStop() {
        super.onStop()
        uploadData()
    }
}
