/*
 * Reads and writes PagingGroupEntityResponse<T> for a concrete T given when the adapter is
 * created. A List adapter for that type is resolved from Moshi, so items are parsed by whatever
 * adapter Moshi holds for T. fromJson requires "items" and accepts a missing or null "name".
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class PagingGroupEntityResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<PagingGroupEntityResponse<T>>() {
    init {
        // Exactly one type argument is needed, the one for T. For
        // PagingGroupEntityResponse<String>, types holds [String] and listAdapter reads
        // List<String>, and any other count fails in the constructor.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    val options: JsonReader.Options = JsonReader.Options.of("items", "name")

    val listAdapter: JsonAdapter<List<T>> = moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "items")

    /**
     * Built from the boxed String class, so a JSON null name becomes null instead of failing.
     */
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString() = buildString(47) { append("GeneratedJsonAdapter").append('(').append("PagingGroupEntityResponse").append(')') }

    override fun fromJson(reader: JsonReader): PagingGroupEntityResponse<T> {
        var items: List<T>? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null items value fails here, and an absent one fails after the loop through
                // missingProperty.
                0 -> items = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                1 -> name = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PagingGroupEntityResponse(items ?: throw Util.missingProperty("items", "items", reader), name)
    }

    override fun toJson(writer: JsonWriter, value_: PagingGroupEntityResponse<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listAdapter.toJson(writer, value_.items)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
