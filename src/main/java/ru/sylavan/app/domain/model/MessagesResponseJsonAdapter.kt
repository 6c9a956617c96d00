/*
 * Reads and writes MessagesResponse as a JSON object with "messages" and "tags", and hands the
 * nested values to adapters that Moshi resolves once at construction. The messages value must be
 * present and non-null. Tags may be absent or null and simply stay null. Values are gathered
 * before the object is built, so the order of the keys does not matter.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MessagesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MessagesResponse>() {
    private val options = JsonReader.Options.of("messages", "tags")
    private val messageWrapperAdapter: JsonAdapter<MessageWrapper> =
        moshi.adapter(MessageWrapper::class.java, emptySet(), "messages")
    private val tagsAdapter: JsonAdapter<List<MessageTag>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MessageTag::class.java), emptySet(), "tags")

    override fun toString(): String = "GeneratedJsonAdapter(MessagesResponse)"

    override fun fromJson(reader: JsonReader): MessagesResponse {
        reader.beginObject()
        var messages: MessageWrapper? = null
        var tags: List<MessageTag>? = null
        while (reader.hasNext()) {
            // Branch numbers follow the order in options: 0 is "messages", 1 is "tags", and -1 is
            // any other key, which is skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> messages = messageWrapperAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "messages", "messages", reader
                )
                // There is no null check here, so a JSON null gives the same result as a missing
                // key: tags becomes null. If the key repeats, the last value wins.
                1 -> tags = tagsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return MessagesResponse(
            messages = messages ?: throw Util.missingProperty("messages", "messages", reader),
            tags = tags
        )
    }

    override fun toJson(writer: JsonWriter, value_: MessagesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messages")
        messageWrapperAdapter.toJson(writer, value_.messages)
        // The "tags" name is always written. When tags is null, whether the key and a null appear
        // in the output depends on the writer's serializeNulls setting.
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }
}
