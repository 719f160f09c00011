/*
 * Shows a dimmed popup above an anchor view that lists the indicators available for one chart
 * area, and reports the one the user picks. The popup and its list view are built once in the
 * constructor. Each call to showSubIndicatorDialog refills the shared adapter and then shows the
 * popup. Menu names come from the indicator config or the minute sub-indicator list and are
 * matched to StockIndicatorType constants, with the current indicator marked as checked.
 */
package com.callenia.android.gurukit.stockdetail.popup

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.databinding.LayoutIndicatorPopBinding
import com.callenia.android.gurukit.stockdetail.indicatorsetting.IndicatorSettingsActivity
import com.callenia.android.gurukit.stockdetail.indicatorsetting.IndicatorSettingsActivity.ChartIndicatorType
import com.callenia.android.gurukit.stockdetail.indicatorsetting.adapter.IndicatorPopupAdapter
import com.callenia.android.gurukit.stockdetail.indicatorsetting.bean.IndicatorPopupBean
import com.callenia.android.gurukit.stockdetail.indicatorsetting.helper.IndicatorConfigHelper
import com.callenia.android.gurukit.stockdetail.indicatorsetting.helper.IndicatorDataHelper
import com.callenia.android.gurunetwork.webapi.model.StockIndicatorType
import com.callenia.android.guruuicomponent.color.getColorCompat
import com.callenia.android.guruuicomponent.recyclerview.divider.VerticalDivider
import com.callenia.android.guruuicomponent.utils.DisplayUtil
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups

class StockIndicatorPopupHelper(
    val activity: FragmentActivity,
    private val selectedListener: ((StockIndicatorType?) -> Unit)? = null
) {
    private var indicatorMenuDialog: QMUIPopup? = null
    private var chartType: ChartIndicatorType? = null

    /**
     * Created on first use, which happens during construction when indicatorLayout attaches it to
     * the list.
     */
    private val indicatorPopupAdapter: IndicatorPopupAdapter by lazy {
        IndicatorPopupAdapter().apply {
            // The popup is dismissed before the checked test, so tapping the current indicator
            // still closes it.
            setOnItemClickListener { adapter, view, i ->
                indicatorMenuDialog?.dismiss()
                // Selecting the already checked indicator does nothing
                if (data.getOrNull(i)?.isChecked == true) return@setOnItemClickListener
                // The type is null when the menu name matched no StockIndicatorType constant, and
                // the listener receives that null.
                selectedListener?.invoke(data.getOrNull(i)?.indicatorType)
            }
        }
    }

    private val indicatorLayout: LayoutIndicatorPopBinding by lazy {
        LayoutIndicatorPopBinding.inflate(activity.layoutInflater).apply {
            recyclerView.addItemDecoration(
                VerticalDivider(
                    activity,
                    activity.getColorCompat(R.color.border_weak_color),
                    DisplayUtil.dip2px(0.5f).toInt()
                )
            )
            recyclerView.adapter = indicatorPopupAdapter
        }
    }

    init {
        val bgColor = activity.getColorCompat(R.color.bg_medium_color)
        // The width is fixed at 80 dp, and the popup prefers to open above the anchor.
        indicatorMenuDialog = QMUIPopups.popup(activity, DisplayUtil.dip2px(80))
            .preferredDirection(QMUIPopup.DIRECTION_TOP)
            .view(indicatorLayout.root)
            .bgColor(bgColor)
            .borderColor(bgColor)
            .dimAmount(0.5f)
            .radius(DisplayUtil.dip2px(5))
            .offsetX(DisplayUtil.dip2px(20))
            .animStyle(QMUIPopup.ANIM_GROW_FROM_LEFT)
            .skinManager(QMUISkinManager.defaultInstance(activity))

    }


    fun showSubIndicatorDialog(
        anchorView: ViewGroup,
        chartType: ChartIndicatorType,
        currentIndicatorType: StockIndicatorType
    ) {
        this.chartType = chartType
        val indicatorConfig = IndicatorConfigHelper.indicatorConfig
        // Any chart type other than K_LINE_PRIMARY and MINUTE_SUB uses the secondary K-line order,
        // and a missing config leaves the list null.
        val menuDataList = when (chartType) {
            ChartIndicatorType.K_LINE_PRIMARY -> indicatorConfig?.kLinePrimaryCharts?.order
            ChartIndicatorType.MINUTE_SUB -> IndicatorDataHelper.getMinuteSubIndicatorTypes()
                .map { it.name }

            else -> indicatorConfig?.kLineSecondaryCharts?.order
        }
        // Checked state is decided by comparing display names, not enum values.
        val currentMenuName = IndicatorSettingsActivity.getIndicatorMenuName(currentIndicatorType)

        // A null list skips both the refill and the show, so the popup stays hidden.
        menuDataList?.map {
            IndicatorSettingsActivity.getIndicatorMenuName(StockIndicatorType.values()
                .find { type -> type.name.equals(it.uppercase(), true) })
        }?.let { list ->
            indicatorPopupAdapter.setNewData(list.mapIndexed { index, s ->
                IndicatorPopupBean(
                    s,
                    s == currentMenuName,
                    StockIndicatorType.values().find {
                        // Looks the type up again from the raw name at the same index; mapping
                        // keeps the order, so it pairs with the name shown.
                        it.name.equals(
                            menuDataList[index].uppercase(),
                            true
                        )
                    }
                )
            })
            indicatorMenuDialog?.show(anchorView)
        }

    }


}
