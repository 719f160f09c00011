/*
 * Converts a chat message envelope between JSON and ChatMessageBaseModel with a hand-written
 * serializer. Decoding reads up to six fields by index and wraps each read in catchAll, so one
 * malformed field becomes null (or Unknown for the type) instead of failing the whole message. The
 * raw content JSON is then re-wrapped with the message type's key under "guruObjectType" and
 * decoded as a polymorphic ChatMessageDataModel. Encoding writes the type key plus each non-null
 * field into a single JSON object.
 */
package com.callenia.android.gurunetwork.chatroom

import android.util.Log

import com.callenia.android.baseextensions.convenience.CatchAllLogMode
import com.callenia.android.gurunetwork.feedsflowmodel.GuruJson
import com.callenia.android.gurunetwork.webapi.model.UserInfo

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Serialization goes through ChatMessageSerializer below rather than a generated serializer,
 * because the type of content depends on the sibling type field.
 */
@Serializable(with = ChatMessageBaseModel.ChatMessageSerializer::class)
data class ChatMessageBaseModel(
    /** 消息类型 */
    val type: ChatMessageType,
    /** 消息内容, 根据 objectType 处理得到反序列化的内容对象 */
    val content: ChatMessageDataModel?,
    /** 消息发送者 */
    val user: UserInfo? = null,
    /** 消息ID */
    val id: Int? = null,
    /** 时间戳 */
    val timestamp: Long? = null,
    /** 所属的聊天室 */
    val chatRoom: MessageChatRoomInfo? = null,
) : java.io.Serializable {

    companion object

    object ChatMessageSerializer : KSerializer<ChatMessageBaseModel> {

        /**
         * The order of elements fixes the indices 0 to 5 matched in deserialize; content is
         * declared as a raw JsonElement so it can be read before its concrete type is chosen.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("FeedsFlowBasicModel") {
                element("type", ChatMessageType.serializer().descriptor)
                element("content", JsonElement.serializer().descriptor)
                element("user", UserInfo.serializer().descriptor)
                element("id", Int.serializer().descriptor)
                element("timestamp", Long.serializer().descriptor)
                element("chatRoom", MessageChatRoomInfo.serializer().descriptor)
            }

        // Runs the block; on any error logs it according to mode and returns null
        private inline fun <T> catchAll(
            mode: CatchAllLogMode = CatchAllLogMode.FULL,
            block: () -> T,
        ): T? {
            // Catches Throwable, so Errors as well as Exceptions are swallowed and turned into
            // null after logging.
            return try {
                block()
            } catch (e: Throwable) {
                when (mode) {
                    CatchAllLogMode.FULL -> Log.w("CatchAll", e)
                    CatchAllLogMode.SIMPLE -> {
                        val message = e.message?.takeIf { it.isNotBlank() } ?: "unknown error"
                        Log.w("CatchAll", "${e.javaClass.simpleName}: $message")
                    }
                    CatchAllLogMode.NONE -> Unit
                }
                null
            }
        }

        override fun deserialize(decoder: Decoder): ChatMessageBaseModel {
            val input = decoder.beginStructure(descriptor)
            // default values
            var type: ChatMessageType? = ChatMessageType.Unknown
            var content: JsonElement? = null
            var user: UserInfo? = null
            var id: Int? = null
            var timestamp: Long? = null
            var chatRoom: MessageChatRoomInfo? = null
            while (true) {
                // Any index other than 0 to 5 or DECODE_DONE is ignored by the else branch and the
                // loop moves on.
                when (val index = input.decodeElementIndex(descriptor)) {
                    // A type that fails to decode also falls back to Unknown, so type is never
                    // null and the !! below cannot throw.
                    0 -> type = catchAll {
                        input.decodeSerializableElement(
                            descriptor,
                            index,
                            ChatMessageType.serializer(),
                        )
                    } ?: ChatMessageType.Unknown
                    // Content stays as unparsed JSON here; it is turned into a
                    // ChatMessageDataModel only after the loop, once the type is known.
                    1 -> content = catchAll {
                        input.decodeSerializableElement(descriptor, index, JsonElement.serializer())
                    }
                    2 -> user = catchAll {
                        input.decodeSerializableElement(descriptor, index, UserInfo.serializer())
                    }
                    3 -> id = catchAll {
                        input.decodeIntElement(descriptor, index)
                    }
                    4 -> timestamp = catchAll {
                        input.decodeLongElement(descriptor, index)
                    }
                    5 -> chatRoom = catchAll {
                        input.decodeSerializableElement(
                            descriptor,
                            index,
                            MessageChatRoomInfo.serializer()
                        )
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> continue
                }
            }

            // endStructure must run after the loop hits DECODE_DONE and before the model is built.
            input.endStructure(descriptor)

            // Copying the var into a val lets the is checks inside the buildJsonObject lambda
            // smart-cast it.
            val element = content
            val messageType = type!!
            return ChatMessageBaseModel(
                type = messageType,
                content = catchAll {
                    GuruJson.format.decodeFromJsonElement(
                        ChatMessageDataModel.serializer(),
                        buildJsonObject {
                            // the content type key drives the polymorphic decoding
                            put("guruObjectType", messageType.key)
                            // For example, content {"text":"hi"} with a type key k becomes
                            // {"guruObjectType":k,"text":"hi"}; a "guruObjectType" key inside
                            // content would replace the one put above.
                            if (element is JsonObject) {
                                for ((key, item) in element) {
                                    put(key, item)
                                }
                            } else if (element is JsonPrimitive || element is JsonArray) {
                                // A primitive or array is nested under "content", so "hi" becomes
                                // {"guruObjectType":k,"content":"hi"}; JSON null is a
                                // JsonPrimitive and is nested the same way, while absent content
                                // adds nothing.
                                put("content", element)
                            }
                        }
                    )
                },
                user = user,
                id = id,
                timestamp = timestamp,
                chatRoom = chatRoom
            )
        }

        /**
         * Encoding through JsonObject.serializer() means this serializer works only with a JSON
         * encoder.
         */
        override fun serialize(encoder: Encoder, value: ChatMessageBaseModel) {
            encoder.encodeSerializableValue(
                JsonObject.serializer(),
                buildJsonObject {
                    // The type is written as its key string, the same value deserialize puts under
                    // "guruObjectType".
                    put("type", value.type.key)
                    value.content?.let {
                        put(
                            "content",
                            GuruJson.format.encodeToJsonElement(ChatMessageDataModel.serializer(), it)
                        )
                    }
                    // Null fields are left out of the object rather than written as JSON null.
                    value.user?.let { put("user", GuruJson.format.encodeToJsonElement(UserInfo.serializer(), it)) }
                    value.id?.let { put("id", GuruJson.format.encodeToJsonElement(Int.serializer(), it)) }
                    value.timestamp?.let { put("timestamp", GuruJson.format.encodeToJsonElement(Long.serializer(), it)) }
                    value.chatRoom?.let { put("chatRoom", GuruJson.format.encodeToJsonElement(MessageChatRoomInfo.serializer(), it)) }
                }
            )
        }
    }
}
