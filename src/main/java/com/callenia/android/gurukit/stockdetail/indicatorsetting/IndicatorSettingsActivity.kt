/*
 * Runs a chart indicator settings screen. It reads the market, chart period, price-adjustment type
 * and login state from the launching intent. When logged in, it asks the view model for settings
 * first and builds the views once the loading state emits; otherwise it builds them at once. The
 * candle shape, adjustment, sub-chart count and nine-turns controls read from and write straight
 * to IndicatorConfigHelper, whose indicatorConfig supplies the order of the draggable K-line
 * indicator lists, and each row opens a per-indicator parameter screen. Dragging marks the data
 * changed, and onResume and onStop then ask the view model to upload settings.
 */
package com.callenia.android.gurukit.stockdetail.indicatorsetting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.databinding.ActivityIndicatorSettingsBinding
import com.callenia.android.gurukit.stock.manager.MarketManager
import com.callenia.android.gurukit.stockdetail.ChartType
import com.callenia.android.gurukit.stockdetail.StockRightType
import com.callenia.android.gurukit.stockdetail.indicatorsetting.adapter.IndicatorDragAdapter
import com.callenia.android.gurukit.stockdetail.indicatorsetting.helper.IndicatorConfigHelper
import com.callenia.android.gurukit.stockdetail.indicatorsetting.viewmodel.IndicatorSettingsViewModel
import com.callenia.android.gurunetwork.webapi.model.StockIndicatorType
import com.callenia.android.guruuicomponent.color.getColorCompat
import com.callenia.android.guruuicomponent.recyclerview.divider.VerticalDivider
import com.callenia.android.baseextensions.tools.ContextProvider
import com.callenia.android.guruuicomponent.utils.DisplayUtil
import com.callenia.android.guruuicomponent.utils.ToastUtils
import com.callenia.android.guruuicomponent.utils.tintCompat
import com.callenia.android.statistic.loggingview.LoggingView
import java.util.Collections

/**
 * desc   : 指标设置
 */
class IndicatorSettingsActivity : AppCompatActivity(), LoggingView {

    /**
     * Set when the user reorders a list by dragging; uploadData checks and clears it so a batch of
     * changes is uploaded once. Within this class nothing else sets it.
     */
    var isDataChanged = false

    companion object {

        private const val MARKET = "market"

        private const val PERIOD = "period"

        private const val RIGHT_TYPE = "right_type"

        private const val IS_LOGIN = "is_login"

        /**
         * Builds the launch intent. The ChartType and StockRightType enums go in as Serializable
         * extras, matching the getSerializableExtra reads below, and market may be null.
         */
        fun getCallIntent(
            context: Context,
            market: String?,
            period: ChartType,
            rightType: StockRightType,
            isLogin: Boolean
        ): Intent {
            return Intent(context, IndicatorSettingsActivity::class.java).apply {
                putExtra(MARKET, market)
                putExtra(PERIOD, period)
                putExtra(RIGHT_TYPE, rightType)
                putExtra(IS_LOGIN, isLogin)
            }
        }

        /**
         * Returns a short menu label: Latin abbreviations for most types and string resources for
         * the volume, turnover and volume-ratio types. Minute and K-line variants of MACD, volume
         * and turnover share one label. A null or unlisted type yields an empty string, and a
         * resource lookup yields null when ContextProvider.context is null.
         */
        fun getIndicatorMenuName(type: StockIndicatorType?) = when (type) {
            StockIndicatorType.MA -> "MA"
            StockIndicatorType.BOLL -> "BOLL"
            StockIndicatorType.MINUTELINEMACD, StockIndicatorType.KLINEMACD -> "MACD"
            StockIndicatorType.KLINEVOL, StockIndicatorType.MINUTELINEVOL -> ContextProvider.context?.getString(
                R.string.turnover
            )

            StockIndicatorType.KLINETURNOVER, StockIndicatorType.MINUTELINETURNOVER -> ContextProvider.context?.getString(
                R.string.volume
            )

            StockIndicatorType.SAR -> "SAR"
            StockIndicatorType.KDJ -> "KDJ"
            StockIndicatorType.PSY -> "PSY"
            StockIndicatorType.VOLUME_RATIO -> {
                ContextProvider.context?.getString(R.string.text_volume_ratio)
            }

            else -> ""
        }

        /**
         * Returns the full name shown in list rows. Unlike getIndicatorMenuName, minute and K-line
         * MACD get separate strings, and every name comes from resources, so each result is null
         * when ContextProvider.context is null. Unlisted types, such as VOLUME_RATIO, yield an
         * empty string.
         */
        fun getIndicatorName(type: StockIndicatorType) = when (type) {
            StockIndicatorType.MA -> ContextProvider.context?.getString(R.string.indicator_ma)
            StockIndicatorType.BOLL -> ContextProvider.context?.getString(R.string.indicator_boll)
            StockIndicatorType.MINUTELINEMACD ->ContextProvider.context?.getString(R.string.minute_macd)
            StockIndicatorType.KLINEMACD -> ContextProvider.context?.getString(R.string.indicator_macd_average_line)
            StockIndicatorType.KLINEVOL, StockIndicatorType.MINUTELINEVOL -> ContextProvider.context?.getString(
                R.string.turnover
            )

            StockIndicatorType.KLINETURNOVER, StockIndicatorType.MINUTELINETURNOVER -> ContextProvider.context?.getString(
                R.string.volume
            )

            StockIndicatorType.SAR -> ContextProvider.context?.getString(R.string.indicator_sar)
            StockIndicatorType.KDJ -> ContextProvider.context?.getString(R.string.indicator_kdj)
            StockIndicatorType.PSY -> ContextProvider.context?.getString(R.string.indicator_psy)
            else -> ""
        }
    }

    /**
     * Tells the adapter and the parameter screens which chart a list belongs to; the minute list
     * uses MINUTE_SUB and the two K-line lists use the primary and secondary values.
     */
    enum class ChartIndicatorType {
        MINUTE_SUB,

        //k 线主力图
        K_LINE_PRIMARY,

        //k 线副图
        K_LINE_SECOND,

        //分时主图
        MINUTE_MAIN
    }

    /**
     * May be null; it is passed unchanged to the MarketManager support checks.
     */
    private val market by lazy { intent?.getStringExtra(MARKET) }

    /**
     * Falls back to the daily candle period when the extra is missing or of another type; the
     * adjustment handlers use it to pick which market check applies.
     */
    private val period by lazy {
        intent?.getSerializableExtra(PERIOD) as? ChartType ?: ChartType.CANDLE_DAILY
    }

    private val defaultRightType by lazy {
        intent?.getSerializableExtra(RIGHT_TYPE) as? StockRightType ?: StockRightType.PRE_RIGHT
    }

    /**
     * False when the extra is absent. It decides whether settings are fetched before the views are
     * built and is forwarded to every parameter screen and upload call.
     */
    private val isLogin by lazy { intent?.getBooleanExtra(IS_LOGIN, false) ?: false }

    override val viewName = "个股设置页"

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding: ActivityIndicatorSettingsBinding by lazy {
        ActivityIndicatorSettingsBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this activity by the viewModels delegate, so it survives configuration changes.
     */
    private val viewModel: IndicatorSettingsViewModel by viewModels()

    /**
     * Returns the default eventParams from LoggingView.
     */
    override fun eventParams(s: String): List<String>? = super<LoggingView>.eventParams(s)

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolBar.setTitle(getString(R.string.setting))
        // The observer is registered before the request so that the loading state the request
        // produces reaches initViews.
        initObservable()
        // Logged-in users wait for the view model's fetch; without login, the values already held
        // by IndicatorConfigHelper are shown right away.
        if (isLogin) {
            requestData()
        } else {
            initViews()
        }
    }

    private fun initViews() {
        // handler exposes this activity's public click methods to the layout bindings, and
        // lifecycleOwner lets bound LiveData update the views.
        binding.handler = this
        binding.lifecycleOwner = this
        binding.rigthType = IndicatorConfigHelper.rightType
        initCandleShape()
        initSubIndicatorView()
        initMagicNineTurns()
        // With no indicatorConfig, only the shape, count and nine-turns controls are set up and no
        // indicator list is filled.
        val config = IndicatorConfigHelper.indicatorConfig ?: return
        // The minute list always holds just minute MACD, and with a single entry it gets no drag
        // support.
        initRecyclerViews(
            binding.minuteRecyclerView,
            ChartIndicatorType.MINUTE_SUB,
            listOf("MINUTELINEMACD")
        )
        // A missing primary order returns here and also skips the secondary list.
        initRecyclerViews(
            binding.mainRecyclerView,
            ChartIndicatorType.K_LINE_PRIMARY,
            config.kLinePrimaryCharts?.order ?: return
        )
        initRecyclerViews(
            binding.subRecyclerView,
            ChartIndicatorType.K_LINE_SECOND,
            config.kLineSecondaryCharts?.order ?: return
        )
    }

    private fun initCandleShape() {
        // A null isSolidCandle is shown as hollow; each later change is written straight back to
        // the helper.
        binding.sgCandleShape.check(
            if (IndicatorConfigHelper.isSolidCandle == true) R.id.rb_solid else R.id.rb_hollow
        )
        binding.sgCandleShape.setOnCheckedChangeListener { group, checkedId ->
            IndicatorConfigHelper.isSolidCandle = checkedId == R.id.rb_solid
        }
    }

    private fun initObservable() {
        // Rebuilds the views on every emission, whatever value isLoading carries.
        viewModel.isLoading.observe(this) {
            initViews()
        }
    }

    private fun requestData() {
        viewModel.getIndicatorSettings(isLogin)
    }

    fun onPreRightClicked() {
        // Extended-candle periods and main periods are checked against separate MarketManager
        // flags for the same market.
        val isUnsupported = if (ChartType.extendCandle.contains(period)) {
            !MarketManager.isExtendCandlePreRightEnable(market)
        } else {
            !MarketManager.isMainCandlePreRightEnable(market)
        }
        // Here isUnsupported is true when the market does not support pre-adjustment for this period. In
        // that case only a tip is shown.
        if (isUnsupported) {
            ToastUtils.showTips(R.string.k_line_unsupported_rehabilitation)
        } else {
            // Skips the write and rebind when pre-adjustment is already selected.
            if (IndicatorConfigHelper.rightType != StockRightType.PRE_RIGHT) {
                IndicatorConfigHelper.rightType = StockRightType.PRE_RIGHT
                binding.rigthType = IndicatorConfigHelper.rightType
            }
        }
    }

    /**
     * Mirrors onPreRightClicked for post-adjustment and shows the same tip when the market does
     * not allow it.
     */
    fun onAfterRightClicked() {
        val isUnsupported = if (ChartType.extendCandle.contains(period)) {
            !MarketManager.isExtendCandleAfterRightEnable(market)
        } else {
            !MarketManager.isMainCandleAfterRightEnable(market)
        }
        if (isUnsupported) {
            ToastUtils.showTips(R.string.k_line_unsupported_rehabilitation)
        } else {
            if (IndicatorConfigHelper.rightType != StockRightType.AFTER_RIGHT) {
                IndicatorConfigHelper.rightType = StockRightType.AFTER_RIGHT
                binding.rigthType = IndicatorConfigHelper.rightType
            }
        }
    }

    /**
     * Removing the adjustment needs no market check, so it is always accepted.
     */
    fun onExitRightClicked() {
        if (IndicatorConfigHelper.rightType == StockRightType.EXIT_RIGHT) {
            return
        }
        IndicatorConfigHelper.rightType = StockRightType.EXIT_RIGHT
        binding.rigthType = IndicatorConfigHelper.rightType
    }

    private fun initSubIndicatorView() {
        // A null stored count falls back to the default. The text view then holds the count that
        // the plus and minus handlers parse.
        val candleSubIndicatorCount = IndicatorConfigHelper.candleSubIndicatorCount ?: IndicatorConfigHelper.CANDLE_SUB_INDICATOR_DEFAULT_COUNT
        binding.tvSubIndicatorCount.text = candleSubIndicatorCount.toString()
        // Plus stays enabled below the maximum, and minus stays enabled above one.
        updateAddButtonStatus(candleSubIndicatorCount < IndicatorConfigHelper.SUB_INDICATOR_MAX_COUNT)
        updateReduceButtonStatus(candleSubIndicatorCount > 1)
    }

    fun addSubIndicatorCount() {
        // The count is parsed from the text view, which initSubIndicatorView must have filled
        // first.
        val count = binding.tvSubIndicatorCount.text.toString().toInt()
        if (count < IndicatorConfigHelper.SUB_INDICATOR_MAX_COUNT) {
            val value = count + 1
            IndicatorConfigHelper.candleSubIndicatorCount = value
            binding.tvSubIndicatorCount.text = value.toString()
            updateAddButtonStatus(value < IndicatorConfigHelper.SUB_INDICATOR_MAX_COUNT)
            updateReduceButtonStatus(value > 1)
        }
    }

    private fun updateAddButtonStatus(isEnable: Boolean) {
        // Besides enabling it, the icon is tinted with the title color when enabled and with the
        // secondary color when not.
        binding.ivAddSubIndicator.isEnabled = isEnable
        binding.ivAddSubIndicator.tintCompat(if (isEnable) getColorCompat(R.color.text_title_color) else getColorCompat(
            R.color.text_secondary_color
        ))
    }

    private fun updateReduceButtonStatus(isEnable: Boolean) {
        binding.tvReduceSubIndicator.isEnabled = isEnable
    }

    fun reduceSubIndicatorCount() {
        val count = binding.tvSubIndicatorCount.text.toString().toInt()
        // The count never drops below one.
        if (count > 1) {
            val value = count - 1
            binding.tvSubIndicatorCount.text = value.toString()
            IndicatorConfigHelper.candleSubIndicatorCount = value
            // The map is copied, edited and reassigned so that the helper's property setter
            // receives a new map. Going from 3 to 2 removes the entry keyed 1, that is, count
            // minus 2.
            IndicatorConfigHelper.klineSubIndicatorTypes?.let {
                val newTypes = HashMap(it)
                newTypes.remove(count - 2)
                IndicatorConfigHelper.klineSubIndicatorTypes = newTypes
            }
            updateAddButtonStatus(value < IndicatorConfigHelper.SUB_INDICATOR_MAX_COUNT)
            updateReduceButtonStatus(value > 1)
        }
    }

    private fun initMagicNineTurns() {
        binding.switchButton.isChecked = IndicatorConfigHelper.magicNineTurns ?: false
        binding.switchButton.setOnCheckedChangeListener { buttonView, isChecked ->
            IndicatorConfigHelper.magicNineTurns = isChecked
        }
    }

    fun gotoMagicNineTurns() {
        startActivity(Intent(this, MagicTurn9InstructionActivity::class.java))
    }

    private fun initRecyclerViews(
        recyclerView: RecyclerView,
        chartType: ChartIndicatorType,
        orderList: List<String>
    ) {
        // Each list gets its own adapter tagged with its chart type; the settings icon opens the
        // parameter screen for that row's indicator and chart.
        val adapter = IndicatorDragAdapter(chartType)
        adapter.setOnItemChildClickListener { clickedAdapter, view, position ->
            clickedAdapter as IndicatorDragAdapter
            when (view.id) {
                R.id.tv_setting -> {
                    gotoParamsSettings(
                        clickedAdapter.charType,
                        clickedAdapter.data[position].first
                    )
                }
            }
        }
        recyclerView.adapter = adapter
        // Adds a divider 0.5 dp thick, converted to whole pixels by truncation.
        recyclerView.addItemDecoration(
            VerticalDivider(
                this,
                getColorCompat(R.color.border_weak_color),
                DisplayUtil.dip2px(0.5f).toInt()
            )
        )
        // Order names are matched to enum entries by name, ignoring case. Unknown names become
        // null and are dropped below, so ["ma", "x"] gives just MA.
        val typeList = orderList.map { name ->
            StockIndicatorType.entries.firstOrNull {
                it.name.equals(
                    name.uppercase(),
                    ignoreCase = true
                )
            }
        }
        // An empty order leaves the adapter without data and attaches no drag support.
        if (typeList.isEmpty()) {
            return
        }
        // Each row pairs a type with its display name, using an empty string when the name lookup
        // returns null.
        adapter.setNewData(typeList.filterNotNull().map {
            Pair(
                it,
                getIndicatorName(it) ?: ""
            )
        })
        // The size is counted before unknown names are dropped, so an order of two names with one
        // unknown still attaches dragging.
        if (orderList.size > 1) {
            // Lets the user reorder indicators by dragging
            val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
                override fun getMovementFlags(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ): Int {
                    // Only vertical drags are allowed; zero swipe flags disable swiping, so
                    // onSwiped is not triggered.
                    return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
                }

                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    val from = viewHolder.bindingAdapterPosition
                    val to = target.bindingAdapterPosition
                    // Swapping the data entries before notifyItemMoved keeps adapter.data matching
                    // the rows shown, so moving row 0 onto row 1 turns [A, B] into [B, A].
                    Collections.swap(adapter.data, from, to)
                    adapter.notifyItemMoved(from, to)
                    // Marks the order for upload on the next onResume or onStop.
                    isDataChanged = true
                    return true
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                }
            })
            itemTouchHelper.attachToRecyclerView(recyclerView)
        }
    }

    private fun gotoParamsSettings(
        chartType: ChartIndicatorType,
        indicatorType: StockIndicatorType
    ) {
        // Minute and K-line MACD share one screen, which receives the type to tell them apart. The
        // MA, BOLL, SAR, KDJ and PSY screens get only the chart and login state.
        val intent = when (indicatorType) {
            StockIndicatorType.MINUTELINEMACD, StockIndicatorType.KLINEMACD -> {
                MACDSettingsActivity.getIntentCall(
                    this,
                    chartType,
                    indicatorType,
                    isLogin
                )
            }

            StockIndicatorType.MA -> {
                MASettingsActivity.getIntentCall(
                    this, chartType, isLogin
                )
            }

            StockIndicatorType.BOLL -> {
                BOLLSettingsActivity.getIntentCall(
                    this, chartType, isLogin
                )
            }

            StockIndicatorType.SAR -> {
                SARSettingsActivity.getIntentCall(this, chartType, isLogin)
            }

            // K-line volume and turnover share one screen and get different page labels.
            StockIndicatorType.KLINEVOL, StockIndicatorType.KLINETURNOVER -> {
                MAVOLSettingsActivity.getIntentCall(
                    this,
                    chartType,
                    indicatorType,
                    if (indicatorType == StockIndicatorType.KLINEVOL) "个股指标参数页-VOL" else "个股指标参数页-TURNOVER",
                    isLogin
                )
            }

            StockIndicatorType.KDJ -> {
                KDJSettingsActivity.getIntentCall(
                    this, chartType, isLogin
                )
            }

            StockIndicatorType.PSY -> {
                PSYSettingsActivity.getIntentCall(
                    this, chartType, isLogin
                )
            }

            else -> {
                // Types with no parameter screen, such as the minute volume types, give null, and
                // nothing is launched.
                null
            }
        }
        intent?.let(::startActivity)
    }

    private fun uploadData() {
        if (isDataChanged) {
            // The flag is cleared before the upload so that a later onResume or onStop does not
            // upload the same change again.
            isDataChanged = false
            viewModel.uploadIndicatorSettings(isLogin)
        }
    }

    override fun onResume() {
        super.onResume()
        uploadData()
    }

    override fun onStop() {
        super.onStop()
        // Uploading on stop sends pending reorders when the user leaves the screen.
        uploadData()
    }
}
