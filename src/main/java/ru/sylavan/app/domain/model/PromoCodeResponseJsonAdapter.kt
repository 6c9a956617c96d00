/*
 * Reads and writes PromoCodeResponse as a JSON object with the single key promos. Elements of the
 * list are handled by whatever adapter the Moshi instance supplies for PromoCode. The list is
 * required: a null value throws while reading, and an absent key throws after the object ends. An
 * empty array is accepted as an empty list.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PromoCodeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromoCodeResponse>() {
    /**
     * The only known name, so index 0 is promos and every other key is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("promos")

    private val promosAdapter: JsonAdapter<List<PromoCode>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PromoCode::class.java
        ), emptySet(), "promos"
    )

    /**
     * A null response throws; wrap the adapter with nullSafe() to write nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: PromoCodeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("promos")
        this.promosAdapter.toJson(writer, value_.promos)
        writer.endObject()
    }

    /**
     * Capacity 39 = 21 for "GeneratedJsonAdapter(" + 17 for "PromoCodeResponse" + 1 for ")".
     */
    override fun toString(): String =
        StringBuilder(39).apply {
            append("GeneratedJsonAdapter(")
            append("PromoCodeResponse")
            append(')')
        }.toString()

    override fun fromJson(reader: JsonReader): PromoCodeResponse {
        reader.beginObject()
        var promos: List<PromoCode>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    promos = promosAdapter.fromJson(reader)
                    // A present but null promos fails here, before the rest of the object is read.
                    if (promos == null) {
                        throw Util.unexpectedNull("promos", "promos", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Reaching this point with promos still null means the key was absent, which is reported
        // as a missing property.
        return PromoCodeResponse(
            promos = promos
                ?: throw Util.missingProperty(
                    "promos",
                    "promos",
                    reader
                )
        )
    }
}
