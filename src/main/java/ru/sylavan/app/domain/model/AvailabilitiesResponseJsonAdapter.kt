/*
 * Reads and writes a JSON object that wraps a list of Availability items under the single key
 * "availabilities". The list itself is handled by a Moshi adapter for List<Availability>, built
 * once from the Moshi instance passed to the constructor. On reading, availabilities stays null
 * when the key is absent, and every other key is skipped. On writing, the key is always emitted.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class AvailabilitiesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AvailabilitiesResponse>() {
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("AvailabilitiesResponse")
        append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("availabilities")

    private val availabilitiesAdapter: JsonAdapter<List<Availability>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Availability::class.java), emptySet(),
                    "availabilities")

    public override fun fromJson(reader: JsonReader): AvailabilitiesResponse {
        var availabilities: List<Availability>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(this.options)) {
                // A repeated "availabilities" key overwrites the earlier value, so the last
                // occurrence wins.
                0 -> availabilities = this.availabilitiesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AvailabilitiesResponse(
            availabilities = availabilities
        )
    }

    public override fun toJson(writer: JsonWriter, value: AvailabilitiesResponse?) {
        // The parameter is nullable because the JsonAdapter signature requires it, but a null
        // value is rejected here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("availabilities")
        this.availabilitiesAdapter.toJson(writer, value.availabilities)
        writer.endObject()
    }
}
