/*
 * Lists the six direction codes a stock connect value can take.
 */
package com.callenia.android.gurunetwork.genericmodel

enum class StockConnectDirection {
    CNHK,
    HKCN,
    SHHK,
    SZHK,
    HKSH,
    HKSZ
}
