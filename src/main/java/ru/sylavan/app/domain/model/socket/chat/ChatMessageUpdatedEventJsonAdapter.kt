/*
 * Maps the chat message updated event between JSON and ChatMessageUpdatedEvent, where the JSON key
 * type feeds the status property. Both keys are required and non-null. The class has no defaulted
 * parameters here, so fromJson calls the constructor directly, with no bit mask and no reflective
 * lookup.
 */
package ru.sylavan.app.domain.model.socket.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

class ChatMessageUpdatedEventJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChatMessageUpdatedEvent>() {
    /**
     * Index 0 is the JSON key type, which is stored into status; index 1 is payload.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")
    private val typeAdapter: JsonAdapter<ChatMessageUpdatedEvent.Type> =
        moshi.adapter(
            ChatMessageUpdatedEvent.Type::class.java,
            emptySet(), "status",
        )
    private val payloadAdapter: JsonAdapter<UpdatedMessagePayload> =
        moshi.adapter(
            UpdatedMessagePayload::class.java,
            emptySet(), "payload",
        )

    override fun fromJson(reader: JsonReader): ChatMessageUpdatedEvent {
        var type: ChatMessageUpdatedEvent.Type? = null
        var payload: UpdatedMessagePayload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Errors name the property status first and the JSON key type second, so the
                // messages point to both spellings.
                0 -> type = typeAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "status", "type", reader
                )

                1 -> payload = payloadAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "payload", "payload", reader
                )
            }
        }
        reader.endObject()
        // Runs only after the whole object is consumed; if either key never appeared,
        // missingProperty raises an error rather than building a partial event.
        return ChatMessageUpdatedEvent(
            status = type ?: throw Util.missingProperty("status", "type", reader),
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatMessageUpdatedEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.status)
        writer.name("payload")
        payloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }

    /**
     * 45 is the length of GeneratedJsonAdapter(ChatMessageUpdatedEvent): 21 + 23 + 1.
     */
    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(").append("ChatMessageUpdatedEvent").append(')')
        }
}
