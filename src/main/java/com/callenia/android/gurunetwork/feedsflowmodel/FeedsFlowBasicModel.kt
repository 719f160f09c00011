/*
 * Decodes a feed entry made of a string "type" and a free-form "data" element into a typed model.
 * The serializer first reads both raw fields, then decodes each again through GuruJson.format. The
 * type string alone is decoded as a FeedsFlowType. The data is rebuilt into an object carrying the
 * same type string under the shared class discriminator, so the polymorphic FeedsFlowDataModel
 * serializer can pick a subclass. catchAll swallows failures in either step, giving Unknown or
 * null instead of an exception.
 */
package com.callenia.android.gurunetwork.feedsflowmodel

import android.util.Log
import com.callenia.android.baseextensions.convenience.CatchAllLogMode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

// Runs the block; on any failure logs it according to the mode and yields null.
private inline fun <T> catchAll(mode: CatchAllLogMode = CatchAllLogMode.FULL, block: () -> T): T? =
    try {
        block()
    } catch (e: Throwable) {
        // FULL logs the stack trace, SIMPLE only the class name and message, with "unknown error"
        // when the message is null or blank; NONE logs nothing.
        when (mode) {
            CatchAllLogMode.FULL -> Log.w("CatchAll", e)
            CatchAllLogMode.SIMPLE -> Log.w(
                "CatchAll",
                "${e.javaClass.simpleName}: ${e.message?.takeIf { it.isNotBlank() } ?: "unknown error"}"
            )
            CatchAllLogMode.NONE -> Unit
        }
        null
    }

@Serializable(with = FeedsFlowBasicModel.FeedsFlowSerializer::class)
data class FeedsFlowBasicModel(
    val type: FeedsFlowType,
    val data: FeedsFlowDataModel?,
) {
    object FeedsFlowSerializer : KSerializer<FeedsFlowBasicModel> {
        override fun deserialize(decoder: Decoder): FeedsFlowBasicModel = decoder.decodeStructure(descriptor) {
            var typeString: String? = null
            var jsonData: JsonElement? = null

            // Elements are read in whatever order the input gives them and any other index is
            // ignored; a field that never appears leaves its variable null.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> typeString = decodeStringElement(descriptor, index)
                    1 -> jsonData = decodeSerializableElement<JsonElement>(descriptor, index, JsonElement.serializer())

                    CompositeDecoder.DECODE_DONE -> break
                    else -> Unit
                }
            }
            // The type is decoded from an object whose only key is the discriminator set to the
            // raw type string; any failure, including a missing type, falls back to Unknown.
            val type: FeedsFlowType = catchAll {
                GuruJson.format.decodeFromJsonElement(
                    FeedsFlowType.serializer(),
                    buildJsonObject {
                        put(GuruJson.GuruCommonClassDiscriminator, typeString)
                    }
                )
            } ?: FeedsFlowType.Unknown

            val data = catchAll {
                GuruJson.format.decodeFromJsonElement(
                    FeedsFlowDataModel.serializer(),
                    buildJsonObject {
                        put(GuruJson.GuruCommonClassDiscriminator, typeString)
                        // Object data is merged beside the discriminator, while a primitive or
                        // array is wrapped under "content", so data 5 becomes {guruObjectType:
                        // typeString, content: 5}; an absent data field adds nothing, and a failed
                        // decode leaves data null.
                        when (val element = jsonData) {
                            is JsonObject -> {
                                // A key inside data equal to the discriminator replaces the type
                                // string put above.
                                for ((key, value) in element) {
                                    put(key, value)
                                }
                            }

                            is JsonPrimitive, is JsonArray -> put("content", element)

                            else -> Unit
                        }
                    }
                )
            }

            FeedsFlowBasicModel(type, data)
        }

        /**
         * Writes the type under "type", matching deserialize. "data" is left out entirely
         * when null.
         */
        override fun serialize(encoder: Encoder, value: FeedsFlowBasicModel) = encoder.encodeSerializableValue(
            JsonObject.serializer(),
            buildJsonObject {
                put("type", value.type.name)
                value.data?.let { data ->
                    put(
                        "data",
                        GuruJson.format.encodeToJsonElement(
                            FeedsFlowDataModel.serializer(),
                            data
                        )
                    )
                }
            }
        )

        /**
         * The element order fixes indices 0 and 1, which deserialize matches on.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("FeedsFlowBasicModel") {
            element<String>("type")
            element<JsonElement>("data")
        }
    }
}
