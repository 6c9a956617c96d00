/*
 * Reads and writes LimitsResponse as a JSON object with a single required limits array. Each
 * element of the array goes through the LimitsInfo adapter, so a bad entry fails the whole
 * response. Keys other than limits are skipped. The response is built only after the object ends.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Адаптер для лимита
 */
internal class LimitsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LimitsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("limits")

    /**
     * Asking for a parameterized List<LimitsInfo> type gives a list adapter that reads each
     * element with the LimitsInfo adapter Moshi resolves.
     */
    private val limitsAdapter: JsonAdapter<List<LimitsInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LimitsInfo::class.java), emptySet(), "limits")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter").append("(").append("LimitsResponse").append(")")
    }

    override fun fromJson(reader: JsonReader): LimitsResponse {
        var limits: List<LimitsInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // "limits": null throws here, while an empty array is accepted and yields an empty
                // list.
                0 -> limits = limitsAdapter.fromJson(reader) ?: throw unexpectedNull("limits",
                        "limits", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no limits key, such as {}, fails here with missingProperty.
        return LimitsResponse(
            limits = limits ?: throw missingProperty("limits", "limits", reader)
        )
    }

    /**
     * Writing requires a non-null value. The limits key is always written.
     */
    override fun toJson(writer: JsonWriter, value_: LimitsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limits")
        limitsAdapter.toJson(writer, value_.limits)
        writer.endObject()
    }
}
