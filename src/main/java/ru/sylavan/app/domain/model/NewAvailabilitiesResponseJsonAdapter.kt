/*
 * Converts NewAvailabilitiesResponse to and from a JSON object with a single "stores" key. The
 * list is handled by a Moshi adapter for List<NewAvailability> that is created once in the
 * constructor. Because stores is nullable, reading never fails when the key is missing or null,
 * and both cases give stores as null.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NewAvailabilitiesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NewAvailabilitiesResponse>() {
    private val options = JsonReader.Options.of("stores")
    private val listAdapter: JsonAdapter<List<NewAvailability>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NewAvailability::class.java), emptySet(), "stores")

    override fun toString(): String = "GeneratedJsonAdapter(NewAvailabilitiesResponse)"

    override fun fromJson(reader: JsonReader): NewAvailabilitiesResponse {
        reader.beginObject()
        var list: List<NewAvailability>? = null
        while (reader.hasNext()) {
            // Any key other than "stores" returns -1 and is skipped together with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If "stores" appears twice, the later value overwrites the earlier one.
                0 -> list = listAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return NewAvailabilitiesResponse(stores = list)
    }

    override fun toJson(writer: JsonWriter, value_: NewAvailabilitiesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stores")
        listAdapter.toJson(writer, value_.stores)
        writer.endObject()
    }
}
