/*
 * Reads and writes OnlineOrderReceiptButtonDataResponse as a JSON object with the single key
 * show_flag, using a boxed Boolean delegate so the flag may be true, false or null. Unknown keys
 * are skipped, and a missing key leaves the flag null rather than failing.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class OnlineOrderReceiptButtonDataResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OnlineOrderReceiptButtonDataResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "show_flag",
    )

    /**
     * javaObjectType selects java.lang.Boolean instead of the primitive, which is what lets a JSON
     * null pass through as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "showFlag",
    )

    override fun toString(): String = buildString(58) {
        append(
            "GeneratedJsonAdapter(",
        ).append("OnlineOrderReceiptButtonDataResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): OnlineOrderReceiptButtonDataResponse {
        var showFlag: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // If show_flag appears more than once, the last value wins.
                0 -> {
                    showFlag = nullableBooleanAdapter.fromJson(reader)
                }

                else -> {}
            }
        }
        reader.endObject()
        return OnlineOrderReceiptButtonDataResponse(
            showFlag = showFlag,
        )
    }

    /**
     * A null response throws; otherwise show_flag is written even when null, subject to the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: OnlineOrderReceiptButtonDataResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("show_flag")
        nullableBooleanAdapter.toJson(writer, value_.showFlag)
        writer.endObject()
    }
}
