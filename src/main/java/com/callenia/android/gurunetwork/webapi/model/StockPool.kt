/*
 * Serializable model pairing a nullable route with a nullable list of Stock entries, whose
 * identity rests on name, code and market alone, so entries differing only in netChange collapse
 * in sets and maps.
 */
package com.callenia.android.gurunetwork.webapi.model

import java.util.Objects
import kotlinx.serialization.Serializable

@Serializable
class StockPool(var route: String? = null, var stocks: List<Stock>? = null) {

    @Serializable
    class Stock(
        var name: String? = null,
        var code: String? = null,
        var market: String? = null,
        var netChange: Double? = null
    ) {
        // netChange is deliberately left out of equality and hashing
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Stock && other.name == name && other.code == code && other.market == market;
        }

        override fun hashCode(): Int {
            // Hashes exactly the three fields equals compares, so stocks that are equal always
            // share a hash.
            return Objects.hash(name, code, market)
        }

    }
}
