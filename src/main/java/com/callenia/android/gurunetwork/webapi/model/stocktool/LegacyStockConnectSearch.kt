/*
 * Marked kotlinx-serializable, but declares no properties, so it holds no data.
 */
package com.callenia.android.gurunetwork.webapi.model.stocktool

import kotlinx.serialization.Serializable

@Serializable
class LegacyStockConnectSearch
