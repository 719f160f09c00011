/*
 * Holds decoded income data as two nullable totals and an optional chart series, each field
 * defaulting to null when absent.
 */
package com.callenia.android.gurunetwork.dataapi.model

import kotlinx.serialization.Serializable

@Serializable
class CombinedIncomeModel {
    var groupIncome: Double? = null
        private set
    var shszIncome: Double? = null
        private set
    /**
     * Both the list and its entries may be null, and chart values are Float while the totals are
     * Double.
     */
    var chart: List<ChartData?>? = null
        private set

    @Serializable
    data class ChartData(val timestamp: Long? = null,
                    val groupIncome: Float? = null, val shszIncome: Float? = null)
}
