/*
 * Converts AvailabilityRequestModel to and from a JSON object with one string key, "id". fromJson
 * skips other keys along with their values and builds the model only after the object closes,
 * while toJson always writes exactly that one key.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AvailabilityRequestModelJsonAdapter(moshi: Moshi): JsonAdapter<AvailabilityRequestModel>() {

    private val options = JsonReader.Options.of("id")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * The capacity 46 equals the length of the appended text, so the builder never has to grow.
     */
    override fun toString() = buildString(46) { append("GeneratedJsonAdapter(AvailabilityRequestModel)") }

    override fun fromJson(reader: JsonReader): AvailabilityRequestModel {
        reader.beginObject()

        var id: String? = null
        while (reader.hasNext()) {
            // selectName gives 0 for "id" and -1 for anything else; on -1 the name is still
            // unread, so skipName must come before skipValue.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            }
        }
        reader.endObject()
        return AvailabilityRequestModel(
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AvailabilityRequestModel?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
