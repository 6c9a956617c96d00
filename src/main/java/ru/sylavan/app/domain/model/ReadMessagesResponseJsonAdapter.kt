/*
 * Wraps a list of ReadMessage under the single JSON key messages. Each element goes through the
 * adapter Moshi returns for a List of ReadMessage. fromJson ignores other keys and fails if
 * messages is missing or null. An empty array is accepted and gives an empty list.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReadMessagesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReadMessagesResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("messages")

    private val listAdapter: JsonAdapter<List<ReadMessage>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ReadMessage::class.java), emptySet(), "messages")

    override fun toString(): String = "GeneratedJsonAdapter(ReadMessagesResponse)"

    override fun fromJson(reader: JsonReader): ReadMessagesResponse {
        reader.beginObject()
        var messages: List<ReadMessage>? = null
        while (reader.hasNext()) {
            // Only index 0 exists, so every key other than messages falls to -1 and is skipped
            // along with its value.
            when (reader.selectName(options)) {
                0 -> {
                    messages = listAdapter.fromJson(reader)
                    if (messages == null) {
                        throw Util.unexpectedNull("messages", "messages", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (messages == null) {
            throw Util.missingProperty("messages", "messages", reader)
        }
        return ReadMessagesResponse(messages)
    }

    override fun toJson(writer: JsonWriter, value: ReadMessagesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messages")
        // The list is written through the same adapter that fromJson reads with, so the element
        // shape matches on both sides.
        this.listAdapter.toJson(writer, value.messages)
        writer.endObject()
    }
}
