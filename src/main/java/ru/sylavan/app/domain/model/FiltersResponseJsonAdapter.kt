/*
 * Converts FiltersResponse to and from JSON with Moshi, mapping products_count_text to count and
 * filter_items to rawFilters. fromJson collects both keys into locals, skipping any others, and
 * constructs the response only after the object closes. toJson writes the two keys back in the
 * same order.
 */
package ru.sylavan.app.domain.model

import java.lang.reflect.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FiltersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FiltersResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "products_count_text",
        "filter_items"
    )
    /**
     * Declared nullable so fromJson can detect an explicit JSON null and report it against the
     * products_count_text key.
     */
    private val stringAdapter: JsonAdapter<String?>
    private val filterListAdapter: JsonAdapter<List<Filter>?>

    init {
        val type: Type = String::class.java
        val emptySet: Set<Nothing?> = emptySet()
        val name = "count"
        stringAdapter = moshi.adapter(type, emptySet, name)
        // Filter elements are read by whatever adapter the Moshi instance supplies for Filter.
        filterListAdapter = moshi.adapter(
            Types.newParameterizedType(
                List::class.java, Filter::class.java
            ), emptySet(), "rawFilters"
        )
    }

    override fun fromJson(reader: JsonReader): FiltersResponse {
        var count: String? = null
        var rawFilters: List<Filter>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    count = stringAdapter.fromJson(reader)
                    if (count == null) {
                        throw Util.unexpectedNull(
                            "count", "products_count_text",
                            reader
                        )
                    }
                }

                1 -> {
                    rawFilters = filterListAdapter.fromJson(reader)
                    // Both fields are required: an explicit null fails here, and a missing key
                    // fails at construction, so an empty filter_items array is accepted but a null
                    // one is not.
                    if (rawFilters == null) {
                        throw Util.unexpectedNull(
                            "rawFilters",
                            "filter_items", reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // For example {"products_count_text":"12 items"} with no filter_items throws
        // missingProperty for rawFilters.
        return FiltersResponse(count = count ?: throw Util.missingProperty(
            "count", "products_count_text",
            reader
        ), rawFilters = rawFilters ?: throw Util.missingProperty(
            "rawFilters", "filter_items", reader))
    }

    override fun toJson(writer: JsonWriter, value_: FiltersResponse?) {
        // Writing a null response throws; callers that need null must wrap the adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products_count_text")
        stringAdapter.toJson(writer, value_.count)
        writer.name("filter_items")
        filterListAdapter.toJson(writer, value_.rawFilters)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FiltersResponse)"
}
