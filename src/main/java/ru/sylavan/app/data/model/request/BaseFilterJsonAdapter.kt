/*
 * Converts BaseFilter to and from a JSON object with three string-collection keys. Only "range" is
 * required: a null or absent range raises an error, while filter and categories keep whatever the
 * adapter returns, null included. Reading always constructs a plain BaseFilter, so a subclass type
 * is never restored. Writing reads the properties through their getters, so a subclass's overrides
 * are what get written.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BaseFilterJsonAdapter(moshi: Moshi): JsonAdapter<BaseFilter>() {

    private val options = JsonReader.Options.of("filter", "range", "categories")

    /**
     * Shared by filter and categories; range has its own adapter of the same Collection<String>
     * type.
     */
    private val collectionAdapter = moshi.adapter<Collection<String>>(
        Types.newParameterizedType(
            Collection::class.java, String::class.java
        ), emptySet(), "filter"
    )

    private val rangeAdapter = moshi.adapter<Collection<String>>(
        Types.newParameterizedType(
            Collection::class.java, String::class.java
        ), emptySet(), "range"
    )

    override fun toString() = buildString(32) { append("GeneratedJsonAdapter(BaseFilter)") }

    override fun fromJson(reader: JsonReader): BaseFilter {
        reader.beginObject()

        var filter: Collection<String>? = null
        var range: Collection<String>? = null
        var categories: Collection<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> filter = collectionAdapter.fromJson(reader)

                // Unlike keys 0 and 2, a null range is rejected at once rather than stored.
                1 -> range = rangeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("range", "range", reader)

                2 -> categories = collectionAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return BaseFilter(
            filter = filter,
            range = range ?: throw Util.missingProperty("range", "range", reader),
            categories = categories
        )
    }

    override fun toJson(writer: JsonWriter, value_: BaseFilter?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("filter")
        // filter and categories are passed on even when null; how a null is written is left to
        // collectionAdapter and the writer.
        collectionAdapter.toJson(writer, value_.filter)
        writer.name("range")
        rangeAdapter.toJson(writer, value_.range)
        writer.name("categories")
        collectionAdapter.toJson(writer, value_.categories)
        writer.endObject()
    }
}
