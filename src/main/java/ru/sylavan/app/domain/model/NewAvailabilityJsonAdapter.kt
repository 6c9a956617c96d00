/*
 * Reads and writes NewAvailability as a JSON object with the keys "id", "name", "selected" and
 * "active". fromJson places each field in a nullable local while it scans keys in any order. After
 * the object closes, it fails if id or name is missing, while the two flags stay null. One Boolean
 * adapter serves both flags, and toJson writes all four keys in a fixed order.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewAvailabilityJsonAdapter(moshi: Moshi) : JsonAdapter<NewAvailability>() {
    /**
     * Positions 0 to 3 in this list are the branch numbers matched in fromJson.
     */
    private val options = JsonReader.Options.of("id", "name", "selected", "active")
    private val storeIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "storeId")
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Requesting the boxed Boolean type gives an adapter that reads a JSON null as null instead of
     * failing. This one instance serves both selected and active.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "selected")

    override fun toString(): String = "GeneratedJsonAdapter(NewAvailability)"

    override fun fromJson(reader: JsonReader): NewAvailability {
        reader.beginObject()
        var storeId: Int? = null
        var name: String? = null
        var selected: Boolean? = null
        var active: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // For example, {"id": 7, "name": "A"} with no flags produces NewAvailability(7,
                // "A", null, null). If "name" is left out, missingProperty throws after endObject.
                0 -> storeId = storeIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "storeId", "id", reader
                )
                1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // Flags are taken as they are, with no null check, because the constructor accepts
                // null for both.
                2 -> selected = booleanAdapter.fromJson(reader)
                3 -> active = booleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return NewAvailability(
            storeId = storeId ?: throw Util.missingProperty("storeId", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            selected = selected,
            active = active,
        )
    }

    override fun toJson(writer: JsonWriter, value_: NewAvailability?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // storeId is written back under "id", so toJson uses the same keys that fromJson reads.
        storeIdAdapter.toJson(writer, value_.storeId)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("selected")
        booleanAdapter.toJson(writer, value_.selected)
        writer.name("active")
        booleanAdapter.toJson(writer, value_.active)
        writer.endObject()
    }
}
