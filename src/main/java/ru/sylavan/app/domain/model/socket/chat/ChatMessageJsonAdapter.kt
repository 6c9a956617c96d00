/*
 * Converts the chat message JSON object to and from ChatMessage using Moshi, with one adapter per
 * field type resolved in the constructor. fromJson accepts keys in any order and requires
 * messageId, timestamp and initiator. For each of the four defaulted keys it sees, it clears one
 * bit of mask0. When all four were present it calls the primary constructor directly; otherwise it
 * uses a cached reflective synthetic constructor so the absent ones take their declared defaults.
 * toJson always writes all seven keys in a fixed order.
 */
package ru.sylavan.app.domain.model.socket.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ChatMessageJsonAdapter(moshi: Moshi) : JsonAdapter<ChatMessage>() {
    /**
     * Positions 0 to 6 are the selectName results matched in fromJson, and they must stay aligned
     * with the when branches and with the bit numbers in mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "messageId",
        "timestamp",
        "initiator",
        "text",
        "files",
        "buttons",
        "operatorInfo"
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(), "messageId",
        )
    /**
     * Looked up by the primitive long type, matching the non-null timestamp parameter.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType,
            emptySet(), "timestamp",
        )
    private val initiatorAdapter: JsonAdapter<MessageInitiator> =
        moshi.adapter(
            MessageInitiator::class.java,
            emptySet(), "initiator",
        )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(), "text",
        )
    /**
     * Built for the parameterized List<ChatFile> type; a JSON null list is kept as null, because
     * the branch in fromJson does not check it.
     */
    private val filesAdapter: JsonAdapter<List<ChatFile>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ChatFile::class.java
            ),
            emptySet(), "files",
        )
    private val buttonsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ),
            emptySet(), "buttons",
        )
    private val operatorInfoAdapter: JsonAdapter<OperatorInfo?> =
        moshi.adapter(
            OperatorInfo::class.java,
            emptySet(), "operatorInfo",
        )

    @Volatile
    private var constructorRef: Constructor<ChatMessage>? = null

    override fun fromJson(reader: JsonReader): ChatMessage {
        var messageId: String? = null
        var timestamp: Long? = null
        var initiator: MessageInitiator? = null
        var text: String? = null
        var files: List<ChatFile>? = null
        var buttons: List<String>? = null
        var operatorInfo: OperatorInfo? = null
        // Bits 3 to 6 match the parameter positions of text, files, buttons and operatorInfo. Each
        // bit is cleared when its key is read, and any bit still set tells the synthetic
        // constructor to apply that default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> messageId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "messageId", "messageId", reader
                )

                1 -> timestamp = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "timestamp", "timestamp", reader
                )

                2 -> initiator = initiatorAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "initiator", "initiator", reader
                )

                // The masks 0xfffffff7, 0xffffffef, 0xffffffdf and 0xffffffbf clear bits 3, 4, 5
                // and 6. An explicit JSON null still clears its bit, so that value stays null
                // instead of taking the default.
                3 -> {
                    text = nullableStringAdapter.fromJson(reader)
                                             mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    files = filesAdapter.fromJson(reader)
                                             mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    buttons = buttonsAdapter.fromJson(reader)
                                             mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    operatorInfo = operatorInfoAdapter.fromJson(reader)
                                             mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // -121 is -1 with bits 3 to 6 cleared (8 + 16 + 32 + 64 = 120), meaning every optional key
        // appeared. For JSON without buttons, mask0 ends as -89 and the else branch runs.
        if (mask0 == -121) {
            return ChatMessage(
                messageId = messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
                timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                initiator = initiator ?: throw Util.missingProperty("initiator", "initiator", reader),
                text = text,
                files = files,
                buttons = buttons,
                operatorInfo = operatorInfo,
                )
        } else {
            // Absent defaulted fields: go through the synthetic constructor so their defaults apply
            val localConstructor: Constructor<ChatMessage> = this.constructorRef
                ?: ChatMessage::class.java.getDeclaredConstructor(
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    MessageInitiator::class.java,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    OperatorInfo::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Unboxes timestamp into the primitive long parameter and passes mask0, so only
            // defaulted parameters whose bits remain set take their defaults; missing required
            // fields throw before the call.
            return localConstructor.newInstance(
                messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
                timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                initiator ?: throw Util.missingProperty("initiator", "initiator", reader),
                text,
                files,
                buttons,
                operatorInfo,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes every key in declaration order; null optional values go through their nullable
     * adapters, so whether those keys appear depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ChatMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messageId")
        stringAdapter.toJson(writer, value_.messageId)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.name("initiator")
        initiatorAdapter.toJson(writer, value_.initiator)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("files")
        filesAdapter.toJson(writer, value_.files)
        writer.name("buttons")
        buttonsAdapter.toJson(writer, value_.buttons)
        writer.name("operatorInfo")
        operatorInfoAdapter.toJson(writer, value_.operatorInfo)
        writer.endObject()
    }

    /**
     * 33 is the length of GeneratedJsonAdapter(ChatMessage): 21 + 11 + 1.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ChatMessage").append(')')
    }
}
