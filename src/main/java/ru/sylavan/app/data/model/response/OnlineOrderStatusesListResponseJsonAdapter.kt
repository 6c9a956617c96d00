/*
 * Converts OnlineOrderStatusesListResponse to and from a JSON object with the keys code and name.
 * It uses a boxed Int delegate for code and a String delegate for name. Neither key is required,
 * keys that are absent stay null, and unknown keys are skipped.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OnlineOrderStatusesListResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<OnlineOrderStatusesListResponse>() {
    /**
     * Position matters here: selectName returns 0 for code and 1 for name, and the when in
     * fromJson relies on that.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "name"
    )
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "code")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): OnlineOrderStatusesListResponse {
        var code: Int? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Both fields are optional, so there are no null checks, and a key that appears twice
            // keeps its last value.
            when (reader.selectName(options)) {
                0 -> code = nullableIntAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OnlineOrderStatusesListResponse(code = code, name = name)
    }

    override fun toJson(writer: JsonWriter, value_: OnlineOrderStatusesListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableIntAdapter.toJson(writer, value_.code)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * 53 = 21 + 31 + 1, the exact length of the resulting string.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(")
        append("OnlineOrderStatusesListResponse")
        append(')')
    }

}
