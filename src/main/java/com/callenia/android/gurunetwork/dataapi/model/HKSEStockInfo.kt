/*
 * A serializable class that declares no properties and holds no values.
 */
package com.callenia.android.gurunetwork.dataapi.model

import kotlinx.serialization.Serializable

@Serializable
class HKSEStockInfo
