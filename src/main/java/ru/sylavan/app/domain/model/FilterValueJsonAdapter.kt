/*
 * Reads and writes FilterValue as a JSON object with the keys id, value, count, selected and
 * categories, using Moshi. The constructor looks up one adapter per field type. fromJson collects
 * fields into locals and builds the FilterValue only after endObject, and toJson writes the five
 * keys back. Nested categories go through Moshi's adapter for a list of FilterValue.
 */
package ru.sylavan.app.domain.model

import java.lang.reflect.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FilterValueJsonAdapter(moshi: Moshi) : JsonAdapter<FilterValue>() {
    /**
     * Order matters: selectName returns the position in this list, so 0 is id and 4 is categories,
     * and the when branches in fromJson must match it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "value", "count", "selected",
        "categories"
    )
    private val stringAdapter: JsonAdapter<String>
    private val intAdapter: JsonAdapter<Int>
    /**
     * Boolean object type, so a JSON null or an absent selected key leaves isSelected null instead
     * of failing.
     */
    private val booleanAdapter: JsonAdapter<Boolean?>
    private val filterListAdapter: JsonAdapter<List<FilterValue>?>

    init {
        val type: Type = String::class.java
        val emptySet: Set<Nothing?> = emptySet()
        val name = "id"
        stringAdapter = moshi.adapter(type, emptySet, name)
        intAdapter = moshi.adapter(Int::class.java, emptySet(), "count")
        booleanAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSelected")
        filterListAdapter = moshi.adapter(
            Types.newParameterizedType(
                List::class.java, FilterValue::class.java
            ), emptySet(), "categories"
        )
    }

    override fun fromJson(reader: JsonReader): FilterValue {
        var id: String? = null
        var value: String? = null
        var count: Int? = null
        var isSelected: Boolean? = null
        var categories: List<FilterValue>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped whole, and if a key repeats, the later value overwrites the
            // earlier one.
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        // An explicit null for a required field fails here at once, while a field
                        // that is simply absent fails later, at construction, with
                        // missingProperty.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }

                2 -> {
                    count = intAdapter.fromJson(reader)
                    if (count == null) {
                        throw Util.unexpectedNull(
                            "count", "count",
                            reader
                        )
                    }
                }

                3 -> isSelected = booleanAdapter.fromJson(reader)
                4 -> categories = filterListAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example {"id":"7","value":"Red","count":3} yields isSelected = null and categories =
        // null, since neither is checked, while dropping count throws.
        return FilterValue(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            value = value ?: throw Util.missingProperty(
                "value__", "value", reader
            ),
            count = count ?: throw Util.missingProperty(
                "count", "count", reader
            ),
            isSelected = isSelected,
            categories = categories,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FilterValue?,
    ) {
        // A null root value is rejected; wrapping the adapter with nullSafe lets callers write
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as options, and null selected or categories values are
        // still handed to their adapters.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("selected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.name("categories")
        filterListAdapter.toJson(writer, value_.categories)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FilterValue)"
}
