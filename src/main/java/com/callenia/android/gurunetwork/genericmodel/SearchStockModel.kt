package com.callenia.android.gurunetwork.genericmodel

/**
 * Representing a search model item for stock search function.
 */
interface SearchStockModel {
    /**
     * Both return non-null strings, so implementers must always supply display text.
     */
    fun getCodeDisp(): String
    fun getNameDisp(): String
}
