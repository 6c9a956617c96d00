/*
 * Converts UpdateParametersResponse to and from JSON with the keys result and promo_codes. Both
 * fields are optional. fromJson skips unrecognised keys, keeps the last value seen for a repeated
 * key and builds the response after the object closes, so an empty object gives both fields null.
 */
package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

internal class UpdateParametersResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateParametersResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result", "promo_codes")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "result",
    )

    /**
     * Requested as List<String> through Types.newParameterizedType, so Moshi supplies a list
     * adapter with String elements; an absent or null promo_codes stays null rather than becoming
     * an empty list.
     */
    private val promoCodesAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java,
        ),
        emptySet(),
        "promoCodes",
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): UpdateParametersResponse {
        reader.beginObject()
        var result: Boolean? = null
        var promoCodes: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> result = booleanAdapter.fromJson(reader)
                1 -> promoCodes = promoCodesAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return UpdateParametersResponse(
            result = result,
            promoCodes = promoCodes,
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: UpdateParametersResponse?) {
        // Null input throws NullPointerException; wrap with nullSafe() to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        booleanAdapter.toJson(writer, value_.result)
        writer.name("promo_codes")
        promoCodesAdapter.toJson(writer, value_.promoCodes)
        writer.endObject()
    }

    /**
     * 46 is the label length: 21 for the prefix, 24 for the type name, 1 for the closing
     * parenthesis.
     */
    override fun toString(): String {
        return buildString(46) { append("GeneratedJsonAdapter(UpdateParametersResponse)") }
    }
}
