/*
 * A serializable class declaring no fields; instances carry no data.
 */
package com.callenia.android.gurunetwork.hqapi.model

import kotlinx.serialization.Serializable

@Serializable
class ETFMarketModel
