/*
 * Generic Moshi adapter for ResponseNullable<T>. The constructor receives the concrete type for T
 * and resolves a delegate adapter for it. fromJson reads only the "data" key through that delegate
 * and ignores all others. toJson writes the single "data" key back.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

@Suppress("unused")
class ResponseNullableJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<ResponseNullable<T>>() {

    /**
     * Property initializers and init blocks run top to bottom, so this check runs before
     * dataAdapter reads types[0]. An empty array fails with this message instead of an index
     * error.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
    )

    /**
     * This delegate decodes whatever T is, for example a list or a nested response, and its result
     * may be null.
     */
    private val dataAdapter = moshi.adapter<T?>(
        types[0],
        emptySet(),
        "data",
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(ResponseNullable)"

    override fun fromJson(reader: JsonReader): ResponseNullable<T> {
        var data: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null and a missing "data" key both produce data = null, so callers cannot
                // tell the two cases apart.
                0 -> data = dataAdapter.fromJson(reader)
                else -> {}
            }
        }
        reader.endObject()
        return ResponseNullable(
            data = data,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResponseNullable<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // How a null data value is written depends on the delegate and the writer's serializeNulls
        // setting.
        dataAdapter.toJson(writer, value_.data)

        writer.endObject()
    }
}
