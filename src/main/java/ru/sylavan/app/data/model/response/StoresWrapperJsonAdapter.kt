/*
 * Converts StoresWrapper<T> to and from JSON for one concrete T, which is passed in types. The
 * "result" key goes to the adapter Moshi finds for T, and "error" is an optional string. fromJson
 * requires result to be present and non-null, accepts error as absent or null, and skips other
 * keys. toJson writes result, then error.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class StoresWrapperJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<StoresWrapper<T>>() {
    /**
     * Exactly one type argument must be given because the class has one type variable, T. Passing
     * two types, for example, fails at construction.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("result", "error")

    /**
     * types[0] is the concrete type for T, so the nested result is parsed by whatever adapter
     * Moshi returns for that type.
     */
    private val resultAdapter: JsonAdapter<T> = moshi.adapter<T>(types[0], emptySet(), "result")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "error"
    )

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("StoresWrapper")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): StoresWrapper<T> {
        var result: T? = null
        var error: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Even if T itself is nullable, a JSON null result throws here.
                0 -> result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                1 -> error = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StoresWrapper(
            result = result ?: throw Util.missingProperty("result", "result", reader),
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value: StoresWrapper<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.name("error")
        stringAdapter.toJson(writer, value.error)
        writer.endObject()
    }
}
