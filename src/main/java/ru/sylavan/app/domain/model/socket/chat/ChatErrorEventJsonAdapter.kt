/*
 * Converts ChatErrorEvent to and from JSON with Moshi, where all three fields are required.
 * fromJson reads the keys in any order and rejects an explicit null as soon as it is read. It
 * rejects a missing key only after the whole object is consumed. toJson writes title, text and
 * allowInput in that order.
 */
package ru.sylavan.app.domain.model.socket.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatErrorEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatErrorEvent>() {

    /**
     * The order here fixes the indexes matched below: title is 0, text 1, allowInput 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "text",
        "allowInput"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Reads and writes the primitive boolean form, so a JSON null reaches the unexpectedNull check
     * rather than being stored.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "allowInput")

    override fun toString(): String = "GeneratedJsonAdapter(ChatErrorEvent)"

    override fun fromJson(reader: JsonReader): ChatErrorEvent {
        var title: String? = null
        var text: String? = null
        var allowInput: Boolean? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails at once. For example, {"title":null,...} throws here,
                // before any later keys are read.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                2 -> allowInput = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowInput", "allowInput", reader)
                -1 -> {
                    reader.skipName()
                    // Unrecognised keys and their values are skipped, so extra fields are
                    // tolerated.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A key that was absent is reported only here. For example, {"title":"a","text":"b"}
        // throws missingProperty for allowInput.
        return ChatErrorEvent(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            allowInput = allowInput ?: throw Util.missingProperty("allowInput", "allowInput", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatErrorEvent?) {
        // Null is rejected; writing a nullable value requires nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("text")
        stringAdapter.toJson(writer, value_.text)

        writer.name("allowInput")
        booleanAdapter.toJson(writer, value_.allowInput)

        writer.endObject()
    }
}
