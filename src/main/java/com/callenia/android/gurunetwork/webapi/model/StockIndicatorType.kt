package com.callenia.android.gurunetwork.webapi.model

/**
 * The chart indicators a user can show and configure. The stored config keys its order lists and
 * default ranges by the lowercased name, e.g. KLINEVOL is "klinevol".
 */
enum class StockIndicatorType {
    MA, BOLL, SAR, KLINEVOL, KLINETURNOVER, KLINEMACD, KDJ, PSY, MINUTELINEVOL, MINUTELINETURNOVER, MINUTELINEMACD, VOLUME_RATIO
}
