/*
 * Holds one indicator sample: an optional value, timestamp and price, all nullable.
 */
package com.callenia.android.gurukit.stockdetail.indicatorsetting.bean

data class ChartIndicatorSourceData(val value: Double? = null,  val timestamp :Long? = null, val price:Double? = null )
