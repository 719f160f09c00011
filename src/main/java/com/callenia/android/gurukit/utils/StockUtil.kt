/*
 * Joins a market prefix and a code into one string and splits such strings back, taking the market
 * to be exactly the first two characters.
 */
package com.callenia.android.gurukit.utils

import java.util.Locale

object StockUtil {

    /**
     * 合成代码
     */
    fun fullStockCode(market:String?,code:String?):String?{
        if (market == null) return null
        if (code == null) return null
        // For example, market "hk" and code "00700" give "HK00700"; the code keeps its own case.
        return "${market.uppercase(Locale.ENGLISH)}$code"
    }

    /**
     * 分解代码
     */
    fun divideFullStockCode(fullStockCode:String?):Pair<String,String>?{
        // Strings of two or fewer characters return null, so both parts are always non-empty; "US"
        // alone gives null.
        if (fullStockCode == null || fullStockCode.isEmpty() || fullStockCode.length<=2){
            return null
        }
        val market = fullStockCode.substring(0,2)
        val code = fullStockCode.substring(2,fullStockCode.length)
        return market to code
        
    }
}
