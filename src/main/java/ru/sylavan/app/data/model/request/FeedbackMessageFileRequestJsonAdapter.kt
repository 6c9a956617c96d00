/*
 * Reads and writes FeedbackMessageFileRequest as a JSON object with the keys name and data, both
 * required non-null strings. Unknown keys are skipped, and since neither property has a default,
 * the constructor is always called directly without any mask.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FeedbackMessageFileRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FeedbackMessageFileRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "data")

    /**
     * One String adapter serves both name and data.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * 48 is 21 for the prefix, 26 for the class name and 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("FeedbackMessageFileRequest")
        append(')')
    }

    public override fun fromJson(reader: JsonReader): FeedbackMessageFileRequest {
        var name: String? = null
        var data: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // A JSON null throws at once; a key that never appears throws only after
                // endObject, at construction.
                1 -> data = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        return FeedbackMessageFileRequest(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FeedbackMessageFileRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("data")
        stringAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
