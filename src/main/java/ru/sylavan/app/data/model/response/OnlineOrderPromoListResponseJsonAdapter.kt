/*
 * Reads and writes OnlineOrderPromoListResponse as a JSON object with one optional key, name. Any
 * other key in the input is skipped, and a missing or null name gives a response whose name is
 * null.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class OnlineOrderPromoListResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OnlineOrderPromoListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
    )

    /**
     * Despite its name this delegate is typed String?, and fromJson stores its result unchecked,
     * so null is an accepted value.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    override fun toString(): String = buildString(50) {
        append(
            "GeneratedJsonAdapter(",
        ).append("OnlineOrderPromoListResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): OnlineOrderPromoListResponse {
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for name and -1 for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    name = stringAdapter.fromJson(reader)
                }

                else -> {}
            }
        }
        reader.endObject()
        return OnlineOrderPromoListResponse(
            name = name,
        )
    }

    /**
     * A null response is refused; otherwise the single name key is always written, with null
     * output left to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: OnlineOrderPromoListResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
