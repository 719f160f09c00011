/*
 * Mutable entry for a selectable indicator, with a name, checked state and indicator type, enabled
 * by default.
 */
package com.callenia.android.gurukit.stockdetail.indicatorsetting.bean

import com.callenia.android.gurunetwork.webapi.model.StockIndicatorType

data class IndicatorPopupBean(
    val name:String? = null,
    var isChecked:Boolean? = null,
    val indicatorType:StockIndicatorType? = null,
    var isEnabled:Boolean = true
)
