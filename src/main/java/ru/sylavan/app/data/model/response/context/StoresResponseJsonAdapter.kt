/*
 * Converts the top-level stores JSON object to StoresResponse and back, handing the array to a
 * List<StoreResponse> adapter obtained from Moshi. fromJson ignores unknown keys and fails on a
 * null or absent stores value, so any object it returns holds a list.
 */
package ru.sylavan.app.data.model.response.context

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for reading and writing StoresResponse as JSON.
 */
class StoresResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StoresResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("stores")

    /**
     * Each element is parsed by whatever adapter Moshi resolves for StoreResponse.
     */
    private val listAdapter: JsonAdapter<List<StoreResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StoreResponse::class.java), emptySet(), "stores")

    override fun fromJson(reader: JsonReader): StoresResponse {
        reader.beginObject()
        var stores: List<StoreResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null array fails at once with an unexpected-null error instead
                    // of becoming an empty list.
                    stores = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stores", "stores", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, stores is still null after the loop and is reported as a
        // missing property; a repeated key keeps the last array.
        return StoresResponse(
            stores = stores ?: throw Util.missingProperty("stores", "stores", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StoresResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stores")
        listAdapter.toJson(writer, value.stores)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StoresResponse)"
}
