package com.callenia.android.gurunetwork.genericmodel

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.nullable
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
     * Reads a market whatever its case, as the server sends "hk" or "HK". A market other than
     * these is read as null, as every market field is optional.
     */
    object MarketSerializer : KSerializer<Market?> {
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("GuruStock.Market", PrimitiveKind.STRING).nullable

        override fun serialize(encoder: Encoder, value: Market?) {
            if (value == null) encoder.encodeNull() else encoder.encodeString(value.name)
        }

        @OptIn(ExperimentalSerializationApi::class)
        override fun deserialize(decoder: Decoder): Market? {
            if (!decoder.decodeNotNullMark()) return decoder.decodeNull()
            val name = decoder.decodeString()
            return Market.values().firstOrNull { it.name.equals(name, ignoreCase = true) }
        }
    }
}
