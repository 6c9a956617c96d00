/*
 * Converts ClientMessage values to and from JSON objects with the keys messageId, text and
 * fileIds. Each value is handled by an adapter obtained from the Moshi instance at construction.
 * Reading walks the object once, matches keys by their index in options, and builds the message
 * only after the object is closed. Writing emits the three keys in a fixed order, and the JSON key
 * text carries the message property.
 */
package ru.sylavan.app.domain.model.socket.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter для сообщения
 */
class ClientMessageJsonAdapter(moshi: Moshi) : JsonAdapter<ClientMessage>() {
    /**
     * The index order (0 messageId, 1 text, 2 fileIds) must match the branches in fromJson, or
     * values would land in the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("messageId", "text", "fileIds")

    private val messageIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "messageId")
    /**
     * This adapter is looked up under the property name message, while the JSON key it reads and
     * writes is text.
     */
    private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")
    private val fileIdsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "fileIds")

    /**
     * The capacity 35 is exactly the result's length: 21 prefix characters, 13 for ClientMessage
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ClientMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): ClientMessage {
        var messageId: String? = null
        var message: String? = null
        var fileIds: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    messageId = this.messageIdAdapter.fromJson(reader)
                    // A messageId key holding JSON null fails here, while a missing key is caught
                    // after the loop.
                    if (messageId == null) {
                        throw Util.unexpectedNull("messageId", "messageId", reader)
                    }
                }

                1 -> message = this.messageAdapter.fromJson(reader)
                2 -> fileIds = this.fileIdsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values. A repeated known key
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only messageId is required, so text and fileIds stay null when absent.
        if (messageId == null) {
            throw Util.missingProperty("messageId", "messageId", reader)
        }
        return ClientMessage(messageId, message, fileIds)
    }

    override fun toJson(writer: JsonWriter, clientMessage: ClientMessage?) {
        if (clientMessage == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messageId")
        this.messageIdAdapter.toJson(writer, clientMessage.messageId)
        writer.name("text")
        this.messageAdapter.toJson(writer, clientMessage.message)
        writer.name("fileIds")
        this.fileIdsAdapter.toJson(writer, clientMessage.fileIds)
        writer.endObject()
    }
}
