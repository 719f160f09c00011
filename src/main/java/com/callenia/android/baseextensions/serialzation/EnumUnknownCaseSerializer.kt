/*
 * Turns enum constants into strings and back for kotlinx.serialization, using each constant's
 * @SerialName or else its name. Any string it does not know decodes to the given default instead
 * of failing. Subclasses supply the constants and the fallback, and both lookup maps are built
 * once, at construction.
 */
package com.callenia.android.baseextensions.serialzation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

abstract class EnumUnknownCaseSerializer<T: Enum<T>>(values: Array<out T>, private val defaultValue: T) : KSerializer<T> {
    /**
     * An empty values array makes first() throw at construction.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(values.first()::class.qualifiedName!!, PrimitiveKind.STRING)

    private val lookup = values.associateWith { getSerialName(it) }

    private val revLookup = values.associateBy { getSerialName(it) }

    private fun getSerialName(value: Enum<T>) = run {
        // Reads the annotation through the Java field of the enum constant.
        value::class.java.getField(value.name).getAnnotation(SerialName::class.java)?.value ?: value.name
    }

    override fun serialize(encoder: Encoder, value: T) {
        encoder.encodeString(lookup.getValue(value))
    }

    override fun deserialize(decoder: Decoder): T {
        return revLookup[decoder.decodeString()] ?: defaultValue
    }
}
