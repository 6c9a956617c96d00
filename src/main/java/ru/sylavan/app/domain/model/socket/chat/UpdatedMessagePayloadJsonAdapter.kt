/*
 * Converts UpdatedMessagePayload to and from a JSON object whose single key messageId must be
 * present and non-null. Parsing runs inside reader.run so that the reader's methods are called
 * directly, and any other key is skipped.
 */
package ru.sylavan.app.domain.model.socket.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdatedMessagePayloadJsonAdapter(moshi: Moshi) : JsonAdapter<UpdatedMessagePayload>() {

    /**
     * Index 0 is the only match. Every other name returns -1 and goes to the skip branch.
     */
    private val options = JsonReader.Options.of("messageId")

    private val messageIdAdapter = moshi.adapter<String>(String::class.java, emptySet(), "messageId")

    /**
     * The capacity 43 matches the result's length: 21 prefix characters, 21 for
     * UpdatedMessagePayload and the closing parenthesis.
     */
    override fun toString() = buildString(43) {
        append("GeneratedJsonAdapter(").append("UpdatedMessagePayload").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdatedMessagePayload {
        return reader.run {
            var messageId: String? = null
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    // A JSON null for messageId throws immediately, and a repeated key keeps the
                    // last value.
                    0 -> messageId = messageIdAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("messageId", "messageId", this)
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // An absent messageId throws missingProperty after the object is closed, so an empty
            // object fails.
            UpdatedMessagePayload(
                messageId = messageId ?: throw Util.missingProperty("messageId", "messageId", this)
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UpdatedMessagePayload?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        writer.name("messageId")
        messageIdAdapter.toJson(writer, value.messageId)

        writer.endObject()
    }
}
