/*
 * Maps DiscountDataResponse to and from a JSON object with optional name and sum keys. Neither key
 * is required, so a missing or null value never causes an error by itself, and unknown keys are
 * skipped.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DiscountDataResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DiscountDataResponse>() {
    /**
     * Indices 0 and 1 from selectName map to name and sum in fromJson, so reordering this list
     * changes which field a key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "sum")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String>(String::class.java, emptySet(), "name")

    /**
     * Int::class.javaObjectType requests the boxed Integer, so a JSON null maps to null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int>(Int::class.javaObjectType,
            emptySet(), "sum")

    override fun toString(): String = "GeneratedJsonAdapter(DiscountDataResponse)"

    override fun fromJson(reader: JsonReader): DiscountDataResponse {
        var name: String? = null
        var sum: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                // For example {"name":"A","sum":5,"x":1} gives DiscountDataResponse("A", 5); a
                // repeated sum keeps its last value.
                1 -> sum = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DiscountDataResponse(
            name = name,
            sum = sum
        )
    }

    override fun toJson(writer: JsonWriter, value_: DiscountDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("sum")
        nullableIntAdapter.toJson(writer, value_.sum)
        writer.endObject()
    }
}
