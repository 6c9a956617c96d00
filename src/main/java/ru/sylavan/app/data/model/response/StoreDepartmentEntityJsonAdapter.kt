/*
 * Reads and writes a StoreDepartmentEntity as a JSON object with a row_number string collection
 * and a name. Both fields are optional on read: a key that never appears leaves its field null.
 * Unknown keys are skipped. Writing always emits both keys, in the same order as options.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StoreDepartmentEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreDepartmentEntity>() {
    /**
     * selectName returns a key's position in this list, so 0 is row_number and 1 is name; the when
     * below depends on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "row_number",
        "name",
    )
    private val rowNumberAdapter: JsonAdapter<Collection<String>?> = moshi.adapter(
        Types.newParameterizedType(Collection::class.java, String::class.java),
        emptySet(), "row_number")
    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "name")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("StoreDepartmentEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): StoreDepartmentEntity {
        var rowNumber: Collection<String>? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any name not in options gives -1, so these three branches cover every result.
            when (reader.selectName(options)) {
                // If a key repeats in the object, the last value wins.
                0 -> rowNumber = rowNumberAdapter.fromJson(reader)
                1 -> name = nameAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so an empty object gives an entity with both fields null.
        return StoreDepartmentEntity(
            row_number = rowNumber,
            name = name,
        )
    }

    /**
     * A null entity is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: StoreDepartmentEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("row_number")
        rowNumberAdapter.toJson(writer, value_.row_number)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
