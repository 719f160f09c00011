/*
 * A serializable class with an empty body and no constructor properties.
 */
package com.callenia.android.gurunetwork.fundapi.model

import kotlinx.serialization.Serializable

@Serializable
class FundRankListModel
