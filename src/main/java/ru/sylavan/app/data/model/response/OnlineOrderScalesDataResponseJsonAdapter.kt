/*
 * Converts OnlineOrderScalesDataResponse to and from a JSON object with the keys title and value.
 * It uses a nullable Int delegate for title and a String delegate for value. Keys that are missing
 * leave their field null, and unknown keys are skipped.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OnlineOrderScalesDataResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<OnlineOrderScalesDataResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "value"
    )
    /**
     * javaObjectType asks for the boxed Integer adapter, which matches the nullable Int field
     * rather than a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "title")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): OnlineOrderScalesDataResponse {
        var title: Int? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = nullableIntAdapter.fromJson(reader)
                1 -> value = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OnlineOrderScalesDataResponse(title = title, value = value)
    }

    /**
     * A null object is rejected. name is always called for both keys, title first, and null field
     * values are passed to the delegates.
     */
    override fun toJson(writer: JsonWriter, value_: OnlineOrderScalesDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableIntAdapter.toJson(writer, value_.title)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    /**
     * 51 = 21 prefix characters + 29 for the type name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(")
        append("OnlineOrderScalesDataResponse")
        append(')')
    }

}
