package com.callenia.android.gurukit.stockcheck

import com.callenia.android.gurunetwork.genericmodel.GuruStock

/**
 * The stock-check page of this stock, e.g. ".../stock-check/HK00700"; null without market or code.
 */
fun GuruStock.stockCheckRouter(): String? {
    val market = market ?: return null
    val code = code ?: return null
    return "https://hybrid.app.example/stock-check/${market.name}$code"
}
