/*
 * Serializes ApplyPromoCodesRequest as a JSON object with a single promo_codes array of strings.
 * The array itself is handled by a List<String> adapter. fromJson skips unknown keys and requires
 * promo_codes to be present and non-null.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * @see ru.sylavan.app.data.model.request.ApplyPromoCodesRequest
 */
class ApplyPromoCodesRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApplyPromoCodesRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("promo_codes")

    /**
     * A parameterized List<String> type is needed because List::class alone would lose the element
     * type.
     */
    private val listAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, String::class.java), emptySet(), "promoCodes")

    /**
     * The capacity of 44 equals the length of the appended text.
     */
    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(ApplyPromoCodesRequest)") }

    override fun fromJson(reader: JsonReader): ApplyPromoCodesRequest {
        var promoCodes: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty array yields an empty list and is accepted; only an explicit null
                    // throws here.
                    promoCodes = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promoCodes",
                        "promo_codes", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Input {} throws a missing-property error rather than producing an empty list.
        return ApplyPromoCodesRequest(promoCodes ?: throw Util.missingProperty("promoCodes", "promo_codes",
            reader))
    }

    override fun toJson(writer: JsonWriter, value: ApplyPromoCodesRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("promo_codes")
        listAdapter.toJson(writer, value.promoCodes)
        writer.endObject()
    }
}
