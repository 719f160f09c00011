/*
 * Holds the landscape chart screen's current choices (price right type, chart period, main
 * indicator and sub indicator) as observable values that other code can set and watch.
 */
package com.callenia.android.gurukit.stockdetail.indicatorsetting.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.callenia.android.gurukit.stockdetail.ChartType
import com.callenia.android.gurukit.stockdetail.StockRightType
import com.callenia.android.gurunetwork.webapi.model.StockIndicatorType

class IndicatorLandscapeVM : ViewModel() {
    /**
     * Each holder is created with no initial value, so it reads null until something sets it.
     */
    val rightType: MutableLiveData<StockRightType> = MutableLiveData()
    val periodType: MutableLiveData<ChartType> = MutableLiveData()
    val mainIndicatorType: MutableLiveData<StockIndicatorType> = MutableLiveData()
    val subIndicatorType: MutableLiveData<StockIndicatorType> = MutableLiveData()
}
