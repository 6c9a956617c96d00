package ru.sylavan.app.domain.model

import com.squareup.moshi.Moshi as c0_2
import com.squareup.moshi.JsonAdapter as r_2
import com.squareup.moshi.JsonReader as u_2
import com.squareup.moshi.JsonWriter as z_2

import com.squareup.moshi.internal.Util as c_2

class CharityConfigJsonAdapter(moshi: c0_2) : r_2<CharityConfig>() {
    /**
     * Option indexes 0 to 3 follow this order and must match the branches in fromJson.
     */
    private val options: u_2.Options = u_2.Options.of("id", "url", "image", "min_amount")

    private val idAdapter: r_2<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * url and image share one nullable String adapter.
     */
    private val stringAdapter: r_2<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    private val minAmountAdapter: r_2<Int> = moshi.adapter(Int::class.java, emptySet(), "minAmount")

    override fun toString(): String = "GeneratedJsonAdapter(CharityConfig)"

    override fun fromJson(reader: u_2): CharityConfig {
        var id: String? = null
        var url: String? = null
        var image: String? = null
        var minAmount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Names not in options return -1; the name and its value are skipped, so unknown keys
            // are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for id fails at once, instead of at the end.
                    id = idAdapter.fromJson(reader) ?: throw c_2.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    url = stringAdapter.fromJson(reader)
                }
                2 -> {
                    image = stringAdapter.fromJson(reader)
                }
                3 -> {
                    minAmount = minAmountAdapter.fromJson(reader)
                    // min_amount may not be JSON null, since CharityConfig needs a non-null Int.
                    if (minAmount == null) {
                        throw c_2.unexpectedNull("minAmount", "min_amount", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A missing id or min_amount throws here; a missing url or image just stays null.
        return CharityConfig(
            id = id ?: throw c_2.missingProperty("id", "id", reader),
            url = url,
            image = image,
            minAmount = minAmount ?: throw c_2.missingProperty("minAmount", "min_amount", reader)
        )
    }

    override fun toJson(writer: z_2, value_: CharityConfig?) {
        // Null configs are refused; callers must wrap the adapter with nullSafe to write one.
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
