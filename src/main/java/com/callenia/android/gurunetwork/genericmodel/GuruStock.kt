package com.callenia.android.gurunetwork.genericmodel

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A quoted stock; market and code together name it, as in "HK00700".
 */
@Serializable
data class GuruStock(
    @Serializable(with = MarketSerializer::class)
    val market: Market? = null,
    val code: String? = null,
    val name: String? = null,
    val netChange: Double? = null,
    val totalScore: Double? = null,
    val scoreRank: Int? = null,
    val industryName: String? = null,
) {
    enum class Market {
        US,
        HK,
    }

    @Serializable
    enum class Category

    /**
     * Reads a market whatever its case, as the server sends "hk" or "HK".
     */
    object MarketSerializer : KSerializer<Market> {
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("GuruStock.Market", PrimitiveKind.STRING)

        override fun serialize(encoder: Encoder, value: Market) {
            encoder.encodeString(value.name)
        }

        override fun deserialize(decoder: Decoder): Market {
            val name = decoder.decodeString()
            return Market.values().first { it.name.equals(name, ignoreCase = true) }
        }
    }
}
