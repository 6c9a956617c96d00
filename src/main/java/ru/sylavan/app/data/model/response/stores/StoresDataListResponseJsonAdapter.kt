/*
 * Reads and writes StoresDataListResponse, a JSON object whose single required key "data" holds a
 * list of stores. The list adapter comes from Moshi for List<StoresListResponse>, so each element
 * is parsed by whatever adapter Moshi finds for that type. fromJson ignores every other key and
 * throws JsonDataException if "data" is null or missing.
 */
package ru.sylavan.app.data.model.response.stores

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class StoresDataListResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StoresDataListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
    )

    private val listAdapter: JsonAdapter<List<StoresListResponse>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            StoresListResponse::class.java,
        ),
        emptySet(),
        "data",
    )

    /**
     * 44 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 22 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(44) { append("GeneratedJsonAdapter(").append("StoresDataListResponse").append(')') }

    override fun fromJson(reader: JsonReader): StoresDataListResponse {
        reader.beginObject()
        var data: List<StoresListResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Errors label the property as "data_", while the JSON key stays "data".
                    data = listAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "data_",
                        "data",
                        reader,
                    )
                }
            }
        }
        reader.endObject()
        // An empty JSON array is accepted and gives an empty list; only an absent key fails here.
        return StoresDataListResponse(
            data = data ?: throw missingProperty(
                "data_",
                "data",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: StoresDataListResponse?) {
        // A null value is rejected; a caller that needs to write null must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
