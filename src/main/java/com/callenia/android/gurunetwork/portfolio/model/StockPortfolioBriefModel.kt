/*
 * A serializable class declaring no fields; its instances hold nothing.
 */
package com.callenia.android.gurunetwork.portfolio.model

import kotlinx.serialization.Serializable

@Serializable
class StockPortfolioBriefModel
