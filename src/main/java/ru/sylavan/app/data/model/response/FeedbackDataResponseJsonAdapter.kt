/*
 * Moshi adapter for FeedbackDataResponse. It reads one object, hands the value of the data key to
 * the FeedbackBlockResponse adapter and skips unknown keys. It requires data to be present and
 * non-null. Writing emits that one key.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedbackDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedbackDataResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<FeedbackBlockResponse> =
            moshi.adapter(FeedbackBlockResponse::class.java, emptySet(), "data")

    /**
     * 42 is the exact length: 21 for the prefix, 20 for FeedbackDataResponse and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("FeedbackDataResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): FeedbackDataResponse {
        var data: FeedbackBlockResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error reports give the property name as data_ and the JSON key as data, so
                // messages show both spellings.
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                    "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace before building the result leaves the reader positioned
        // after this object for any enclosing adapter.
        reader.endObject()
        return FeedbackDataResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedbackDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
