/*
 * Reads and writes MessageTag as a JSON object with two string keys. fromJson collects both values
 * while scanning keys, then builds the tag once the object is closed; toJson always writes
 * category then title.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MessageTagJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageTag>() {

    /**
     * Index 0 is category and 1 is title, matching the cases in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category", "title")

    /**
     * One String adapter serves both fields, since neither accepts null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "category")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(MessageTag)")
    }

    override fun fromJson(reader: JsonReader): MessageTag {
        reader.beginObject()
        var category: String? = null
        var title: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys other than the two known ones are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
                        "category", reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                        reader)
                }
            }
        }
        reader.endObject()
        // For input {"category":"a"} the loop ends with title still null, so this throws
        // missingProperty for title.
        return MessageTag(
            category = category ?: throw Util.missingProperty("category", "category", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MessageTag?) {
        // Nulls are refused here; wrap with nullSafe() to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
