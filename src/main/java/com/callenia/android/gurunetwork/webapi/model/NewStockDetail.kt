/*
 * Holds a new-stock detail response as kotlinx.serialization data classes. Every property is
 * nullable and defaults to null, so a JSON key that is absent decodes to null. The outer class
 * groups the base stock data, the level info, hidden trading rows and issue data.
 */
package com.callenia.android.gurunetwork.webapi.model

import com.callenia.android.gurunetwork.hqapi.model.StockBaseDataModel
import kotlinx.serialization.Serializable

/**
 * The hiddenInfo list may itself be null, and it may also contain null elements.
 */
@Serializable
data class NewStockDetail(
    val stock: StockBaseDataModel? = null,// 证券基本数据
    val level: NewStockLevel? = null, // 申新申购信息
    val hiddenInfo: List<HiddenInfo?>? = null,// 新股隐藏信息
    val issueInfo: IssueInfo? = null,// 新股发行信息
) {
    /**
     * One hidden-info entry holds the price and turnover figures for a single row.
     */
    @Serializable
    data class HiddenInfo(
        val changePCT: Double? = null,// 涨跌幅
        val closePrice: Double? = null,// 收盘价
        val highPrice: Double? = null,// 最高价
        val issuePrice: Double? = null,// 发行价
        val lowPrice: Double? = null,// 最低价
        val openPrice: Double? = null,// 开盘价
        val tradStockbroker: String? = null,// 交易股票经纪人
        val turnoverValue: Double? = null,// 股票成交额
        val turnoverVolume: Int? = null,// 股票成交量
    )


    /**
     * applyDate, deadDate and marketDate are kept as Long numbers rather than parsed dates.
     */
    @Serializable
    data class IssueInfo(
        val admission: Double? = null,// 准入费用
        val applyDate: Long? = null,// 申购时间
        val deadDate: Long? = null, // 申购截止日期
        val industry: String? = null,// 行业
        val issueVolume: Long? = null,//发行数量
        val marketDate: Long? = null,// 上市和交易时间 
        val volunit: Int? = null, // 申购规模
    )
}
