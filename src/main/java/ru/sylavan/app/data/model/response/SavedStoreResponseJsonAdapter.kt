/*
 * Moshi adapter that turns a JSON object into SavedStoreResponse and back. fromJson matches
 * "name", "schedule" and "address" by index, skips other keys, and requires that "name" be present
 * and not null. toJson writes all three keys. One String adapter serves both optional fields.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class SavedStoreResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SavedStoreResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "schedule", "address")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "name"
    )

    /**
     * Despite its name, this adapter also reads and writes "address". Both optional fields use the
     * plain String type.
     */
    private val scheduleAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "schedule")
    /**
     * The capacity 40 only presizes the builder. The result is
     * "GeneratedJsonAdapter(SavedStoreResponse)".
     */
    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("SavedStoreResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): SavedStoreResponse {
        var name: String? = null
        var schedule: String? = null
        var address: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A present "name" with a null value fails here. An absent "name" fails later with
                // missingProperty.
                0 -> name = nameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> schedule = scheduleAdapter.fromJson(reader)
                2 -> address = scheduleAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, {"name":"A"} yields a store with null schedule and null address, and
        // {"schedule":"x"} throws missingProperty for "name".
        return SavedStoreResponse(
            name
                ?: throw Util.missingProperty("name", "name", reader),
            schedule,
            address
        )
    }

    override fun toJson(writer: JsonWriter, value_: SavedStoreResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("schedule")
        scheduleAdapter.toJson(writer, value_.schedule)
        writer.name("address")
        scheduleAdapter.toJson(writer, value_.address)
        writer.endObject()
    }
}
