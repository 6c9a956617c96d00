/*
 * Reads and writes StoreDataDetailsResponse as a JSON object whose single key data holds a store
 * details object. The nested object is delegated to a StoreDetailsResponse adapter obtained from
 * Moshi. Other keys are skipped.
 */
package ru.sylavan.app.data.model.response.stores

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StoreDataDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreDataDetailsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val storeDetailsResponseAdapter: JsonAdapter<StoreDetailsResponse> =
        moshi.adapter(
            StoreDetailsResponse::class.java, emptySet(), "data"
        )

    override fun fromJson(reader: JsonReader): StoreDataDetailsResponse {
        var data: StoreDetailsResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages name the property data_ rather than data, while the JSON key
                // stays data.
                0 -> data = storeDetailsResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "data_", "data", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Without a data key the read fails with missingProperty; if data appears twice, the last
        // one wins.
        return StoreDataDetailsResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: StoreDataDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("data")
        // Writes the nested object through the same adapter used for reading it.
        storeDetailsResponseAdapter.toJson(
            writer, value_.data
        )
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("StoreDataDetailsResponse")
            .append(')')
    }
}
