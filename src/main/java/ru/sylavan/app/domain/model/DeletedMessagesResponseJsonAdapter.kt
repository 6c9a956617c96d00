/*
 * Converts DeletedMessagesResponse to and from a JSON object holding one messages array, and hands
 * the array to the list adapter Moshi builds for List<DeletedMessage>.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class DeletedMessagesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeletedMessagesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("messages")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi builds a list adapter that
     * converts each element as a DeletedMessage.
     */
    private val messagesAdapter: JsonAdapter<List<DeletedMessage>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        DeletedMessage::class.java), emptySet(), "messages")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("DeletedMessagesResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): DeletedMessagesResponse {
        var messages: List<DeletedMessage>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Any other key is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    messages = this.messagesAdapter.fromJson(reader)
                    // A null array fails here; an empty array is accepted and yields an empty
                    // list.
                    if (messages == null) {
                        throw Util.unexpectedNull("messages", "messages", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A missing messages key fails here with missingProperty.
        return DeletedMessagesResponse(
                messages = messages ?: throw Util.missingProperty("messages", "messages", reader))
    }

    override fun toJson(writer: JsonWriter, value_: DeletedMessagesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messages")
        this.messagesAdapter.toJson(writer, value_.messages)
        writer.endObject()
    }
}
