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
    private val options: u_2.a_2 = u_2.a_2.a("id", "url", "image", "min_amount")

    private val idAdapter: r_2<String> = moshi.b(String::class.java, emptySet(), "id")

    /**
     * url and image share one nullable String adapter.
     */
    private val stringAdapter: r_2<String?> = moshi.b(String::class.java, emptySet(), "url")

    private val minAmountAdapter: r_2<Int> = moshi.b(Int::class.java, emptySet(), "minAmount")

    override fun toString(): String = "GeneratedJsonAdapter(CharityConfig)"

    override fun fromJson(reader: u_2): CharityConfig {
        var id: String? = null
        var url: String? = null
        var image: String? = null
        var minAmount: Int? = null
        reader.c()
        while (reader.i()) {
            // Names not in options return -1; the name and its value are skipped, so unknown keys
            // are ignored.
            when (reader.J(options)) {
                -1 -> {
                    reader.L()
                    reader.O()
                }
                0 -> {
                    // An explicit JSON null for id fails at once, instead of at the end.
                    id = idAdapter.fromJson(reader) ?: throw c_2.l("id", "id", reader)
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
                        throw c_2.l("minAmount", "min_amount", reader)
                    }
                }
            }
        }
        reader.f()
        // A missing id or min_amount throws here; a missing url or image just stays null.
        return CharityConfig(
            id = id ?: throw c_2.f("id", "id", reader),
            url = url,
            image = image,
            minAmount = minAmount ?: throw c_2.f("minAmount", "min_amount", reader)
        )
    }

    override fun toJson(writer: z_2, value_: CharityConfig?) {
        // Null configs are refused; callers must wrap the adapter with nullSafe to write one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.j("id")
        idAdapter.toJson(writer, value_.id)
        writer.j("url")
        stringAdapter.toJson(writer, value_.url)
        writer.j("image")
        stringAdapter.toJson(writer, value_.image)
        writer.j("min_amount")
        minAmountAdapter.toJson(writer, value_.minAmount)
        writer.g()
    }
}
