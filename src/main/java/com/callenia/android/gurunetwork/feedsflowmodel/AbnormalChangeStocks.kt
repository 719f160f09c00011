/*
 * Feed item carrying an optional section header and stock list, where the list itself and each of
 * its entries may be null.
 */
package com.callenia.android.gurunetwork.feedsflowmodel

import com.callenia.android.gurunetwork.feedsflowmodel.submodels.AbnormalChangeStock
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In polymorphic kotlinx serialization this serial name, rather than the class name, is the type
 * identifier used for this subclass.
 */
@Serializable
@SerialName("abnormalChangeStocks")
data class AbnormalChangeStocks(
    val sectionHeader: SectionHeader? = null,
    val stocks: List<AbnormalChangeStock?>? = null,
) : FeedsFlowDataModel()
