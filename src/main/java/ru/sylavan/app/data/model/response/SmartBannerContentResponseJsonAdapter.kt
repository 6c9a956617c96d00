/*
 * Converts SmartBannerContentResponse to and from a JSON object with the keys "id" and "image",
 * reading and writing both through one nullable String adapter. fromJson matches each key against
 * options and skips unknown keys. Any absent or null key is left as null, so no key is required.
 * toJson writes both keys in that order.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SmartBannerContentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SmartBannerContentResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "image")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "id"
    )

    override fun toString(): String {
        // Capacity 48 is the exact length of the result: 21 for the prefix, 26 for the class name
        // and 1 for the bracket.
        return buildString(48) {
            append("GeneratedJsonAdapter(").append("SmartBannerContentResponse")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): SmartBannerContentResponse {
        var id: String? = null
        var image: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // The indices follow the order in options. A repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> image = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SmartBannerContentResponse(
            id = id,
            image = image
        )
    }

    override fun toJson(writer: JsonWriter, value: SmartBannerContentResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.endObject()
    }
}
