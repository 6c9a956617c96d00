/*
 * Converts StoreResponse to and from a JSON object with the required keys "store_id" and "name".
 * fromJson keeps each value in a nullable local so it can tell a key that was never seen from one
 * that was read. It skips other keys and throws when either value is null or absent. toJson writes
 * both keys in a fixed order.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StoreResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("store_id", "name")

    /**
     * javaPrimitiveType gives the primitive long class, matching the non-null Long field. The !!
     * holds because Long always has a primitive type.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!,
        emptySet(), "storeId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "name"
    )

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("StoreResponse")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): StoreResponse {
        var storeId: Long? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with JSON null throws here at once, naming both the Kotlin
                // property and the JSON key.
                0 -> storeId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "storeId",
                    "store_id",
                    reader
                )

                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached only after the whole object is consumed. For example, {"name": "A"}
        // fails here because storeId is still null.
        return StoreResponse(
            storeId = storeId ?: throw Util.missingProperty("storeId", "store_id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("store_id")
        longAdapter.toJson(writer, value.storeId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
