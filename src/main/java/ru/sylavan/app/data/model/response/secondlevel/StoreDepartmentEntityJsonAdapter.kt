/*
 * Reads and writes StoreDepartmentEntity as a JSON object with row_number and name. fromJson walks
 * the object, dispatching each key by its index in options, skipping unknown keys and leaving
 * absent ones null. toJson writes both keys on every call, the collection through
 * rowNumbersAdapter and the name through nameAdapter.
 */
package ru.sylavan.app.data.model.response.secondlevel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StoreDepartmentEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreDepartmentEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "row_number",
        "name",
    )
    /**
     * Kotlin's Collection and MutableCollection both map to java.util.Collection, so this
     * parameterized type describes the Collection<String> held in rowNumbers.
     */
    private val rowNumbersAdapter: JsonAdapter<Collection<String>?> = moshi.adapter(
        Types.newParameterizedType(MutableCollection::class.java, String::class.java),
        emptySet(), "rowNumbers")
    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "name")
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("StoreDepartmentEntity").append(')')
    }

    /**
     * A missing row_number leaves rowNumbers null, and getRowsAsString then returns null. For
     * example, {"name":"Dairy"} yields an entity with only name set, and a repeated key keeps its
     * last value.
     */
    override fun fromJson(reader: JsonReader): StoreDepartmentEntity {
        var _reader = reader
        var rowNumbers: Collection<String>? = null
        var name: String? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 ->
                    rowNumbers = rowNumbersAdapter.fromJson(_reader)
                1 ->
                    name = nameAdapter.fromJson(_reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        return StoreDepartmentEntity(
            rowNumbers = rowNumbers,
            name = name,
        )
    }

    /**
     * row_number is written before name on every call, each followed by its value or null.
     */
    override fun toJson(writer: JsonWriter, value_: StoreDepartmentEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("row_number")
        rowNumbersAdapter.toJson(writer, value_.rowNumbers)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
