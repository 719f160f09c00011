package com.callenia.android.gurukit.stockdetail

/**
 * How candle prices are adjusted for dividends and splits: forward, backward, or not at all.
 */
enum class StockRightType { PRE_RIGHT, AFTER_RIGHT, EXIT_RIGHT }
