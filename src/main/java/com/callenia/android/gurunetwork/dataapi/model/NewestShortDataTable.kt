package com.callenia.android.gurunetwork.dataapi.model

import kotlinx.serialization.Serializable

/**
 * 卖空数据
 */
@Serializable
data class NewestShortDataTable(

    /**
     * 卖空交易额
     */
    val shortTurnoverAmount: Long? = null,

    /**
     * 卖空股数
     */
    val shortVolumeShares: Long? = null,

    /**
     * 比例
     */
    val ratio: Float? = null,

    /**
     * 交易日期时间戳
     */
    val tradeDateTimesatmp: Long? = null,
)
