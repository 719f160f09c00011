/*
 * Decodes a feed entry whose input holds a type string and an arbitrary data element, and encodes
 * it back as a JSON object. Deserialization first reads both raw fields, then runs two separate
 * decodes through GuruJson.format, each fed a fresh object that carries the type string under
 * guruObjectType. A failure in either decode is logged through logCaught and absorbed: the type
 * becomes Unknown and the model becomes null, so one bad entry yields a partial model rather than
 * an exception. Serialization writes the type name under type and the encoded model under data.
 */
package com.callenia.android.gurunetwork.research.model.feedsflow

import android.util.Log
import com.callenia.android.baseextensions.convenience.CatchAllLogMode
import com.callenia.android.gurunetwork.feedsflowmodel.GuruJson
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

@Serializable(with = ResearchFeedsFlowBasicModel.FeedsFlowSerializer::class)
data class ResearchFeedsFlowBasicModel(
    val type: ResearchFeedsFlowType,
    val data: ResearchFeedsFlowModel?
) {

    /**
     * The serializer works on the nullable type, so deserialize can return null for an entry
     * without data and serialize can accept null.
     */
    object FeedsFlowSerializer : KSerializer<ResearchFeedsFlowBasicModel?> {
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("FeedsFlowBasicModel") {
            element<String>("type")
            element<JsonElement>("data")
        }

        override fun deserialize(decoder: Decoder): ResearchFeedsFlowBasicModel? {
            var typeString: String? = null
            var objectJsonContentElement: JsonElement? = null
            decoder.decodeStructure(descriptor) {
                while (true) {
                    // Fields may arrive in either order; each index is stored as it comes, and the
                    // loop ends only on DECODE_DONE.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            typeString = decodeStringElement(descriptor, index)
                        }
                        1 -> {
                            objectJsonContentElement = decodeSerializableElement(
                                descriptor,
                                index,
                                JsonElement.serializer()
                            )
                        }
                    }
                }
            }
            // An entry with no data key yields null for the whole entry, even when its type is
            // present. A data value of JSON null still counts as present here.
            val contentElement = objectJsonContentElement ?: return null
            // Any exception in this decode is logged, and the type falls back to Unknown, so type
            // is never null.
            val type = try {
                GuruJson.format.decodeFromJsonElement(
                    ResearchFeedsFlowType.serializer(),
                    buildJsonObject {
                        put("guruObjectType", typeString)
                    }
                )
            } catch (e: Throwable) {
                logCaught(e, CatchAllLogMode.FULL)
                null
            }
                ?: ResearchFeedsFlowType.Unknown

            // The model is decoded from the data fields placed next to the type string. For
            // example, type conference with data {"title":"A"} becomes
            // {"guruObjectType":"conference","title":"A"}. A guruObjectType key inside data is put
            // later and replaces the outer one.
            val data = try {
                GuruJson.format.decodeFromJsonElement(
                    ResearchFeedsFlowModel.serializer(),
                    buildJsonObject {
                        put("guruObjectType", typeString)
                        // A primitive or an array, JSON null included, is wrapped under the
                        // content key. For example, data "hi" becomes
                        // {"guruObjectType":t,"content":"hi"}.
                        when (contentElement) {
                            is JsonObject -> contentElement.entries.forEach {
                                put(it.key, it.value)
                            }
                            is JsonPrimitive, is JsonArray -> put("content", contentElement)
                        }
                    }
                )
            } catch (e: Throwable) {
                logCaught(e, CatchAllLogMode.FULL)
                null
            }
            // Type and data are decoded independently, so a known type may come with null data.
            return ResearchFeedsFlowBasicModel(
                type = type,
                data = data
            )
        }

        // Logs a swallowed decoding failure in the detail chosen by mode
        private fun logCaught(e: Throwable, mode: CatchAllLogMode) {
            when (mode) {
                CatchAllLogMode.FULL -> Log.w("CatchAll", e)
                CatchAllLogMode.SIMPLE -> {
                    val message = e.message?.takeIf { it.isNotBlank() } ?: "unknown error"
                    Log.w("CatchAll", "${e.javaClass.simpleName}: $message")
                }
                CatchAllLogMode.NONE -> Unit
            }
        }

        /**
         * Writes the type name under type and the encoded model nested under data. The
         * data key is left out when data is null.
         */
        override fun serialize(encoder: Encoder, value: ResearchFeedsFlowBasicModel?) {
            // A null value writes nothing to the encoder.
            val model = value ?: return
            val json = buildJsonObject {
                // Unknown is written as unknown, which is not the serial name of any annotated
                // subclass.
                put("type", model.type.name)
                model.data
                    ?.let {
                        put(
                            "data",
                            GuruJson.format.encodeToJsonElement(
                                ResearchFeedsFlowModel.serializer(),
                                it
                            )
                        )
                    }
            }
            encoder.encodeSerializableValue(JsonObject.serializer(), json)
        }

    }
}
