/*
 * Reads and writes DeactivateResponse as a JSON object whose only recognized key is "data",
 * passing that value to the DeactivateData adapter obtained from Moshi. Other keys are skipped
 * along with their values, and a missing "data" gives a response whose data is null. toJson throws
 * on a null response and always writes the "data" key.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeactivateResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeactivateResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Obtained through Moshi rather than built directly, so whatever adapter Moshi holds for
     * DeactivateData reads and writes the nested object.
     */
    private val nullableDeactivateDataAdapter: JsonAdapter<DeactivateData?> =
            moshi.adapter(DeactivateData::class.java, emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(DeactivateResponse)"

    override fun fromJson(reader: JsonReader): DeactivateResponse {
        var data: DeactivateData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableDeactivateDataAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeactivateResponse(
                data = data
        )
    }

    override fun toJson(writer: JsonWriter, value: DeactivateResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableDeactivateDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
