/*
 * Converts java.net.URI values to and from strings for kotlinx.serialization, writing null for a
 * null URI. On reading, a null token, a blank string or any string the URI constructor rejects
 * becomes null rather than an error.
 */
package com.callenia.android.gurunetwork.genericmodel

import java.net.URI

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A lenient serializer for URI that returns null on invalid URI
 */
object LenientUriSerializer : KSerializer<URI?> {
    /**
     * Marked nullable so formats can write and read null for this string-kind value.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("java.net.URI", PrimitiveKind.STRING).nullable

    override fun serialize(encoder: Encoder, value: URI?) {
        if (value == null) {
            encoder.encodeNull()
        } else {
            encoder.encodeString(value.toString())
        }
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): URI? = if (!decoder.decodeNotNullMark()) {
        decoder.decodeNull()
    } else try {
        val uriStr = decoder.decodeString()
        // Blank input such as "  " gives null without trying to parse it.
        if (uriStr.isBlank()) {
            null
        } else {
            URI(uriStr)
        }
    } catch (_: Exception) {
        null
    }
}
