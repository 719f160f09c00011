/*
 * Time spans measured in months; ALL carries -1 rather than a month count.
 */
package com.callenia.android.gurunetwork.hqapi.model

enum class TimePeriod(val month: Int) {
    ALL(-1),
    MONTH(1),
    THREE_MONTHS(3),
    SIX_MONTHS(6),
    YEAR(12),
    TWO_YEARS(24),
}
