/*
 * Reads and writes CharityConfig as a JSON object with the keys id, url, image and min_amount.
 * fromJson walks the object once and matches each key against a prebuilt options table. It stores
 * values in local nullables and builds the config only after endObject. Required fields fail on an
 * explicit null during the loop and on absence afterwards. toJson always writes all four keys in a
 * fixed order.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

class CharityConfigJsonAdapter(moshi: Moshi) : JsonAdapter<CharityConfig>() {
    /**
     * The key order here fixes the indexes 0 to 3 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "url", "image", "min_amount")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by url and image, which are both nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    private val minAmountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "minAmount")

    override fun toString(): String = "GeneratedJsonAdapter(CharityConfig)"

    override fun fromJson(reader: JsonReader): CharityConfig {
        var id: String? = null
        var url: String? = null
        var image: String? = null
        var minAmount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 marks an unrecognised key, so its name and value are skipped and parsing carries
            // on.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    url = stringAdapter.fromJson(reader)
                }
                2 -> {
                    image = stringAdapter.fromJson(reader)
                }
                3 -> {
                    minAmount = minAmountAdapter.fromJson(reader)
                    // A JSON null for min_amount throws at once instead of falling through to the
                    // missing-property check.
                    if (minAmount == null) {
                        throw Util.unexpectedNull("minAmount", "min_amount", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local value null, so id or minAmount then throw
        // missingProperty, while url and image just stay null.
        return CharityConfig(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            url = url,
            image = image,
            minAmount = minAmount ?: throw Util.missingProperty("minAmount", "min_amount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CharityConfig?) {
        // Null cannot be written directly; callers must wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("min_amount")
        minAmountAdapter.toJson(writer, value_.minAmount)
        writer.endObject()
    }
}
