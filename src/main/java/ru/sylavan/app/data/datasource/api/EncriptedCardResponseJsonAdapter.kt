/*
 * Converts EncriptedCardResponse to and from JSON through Moshi's streaming API, handling only the
 * acs_url key. Unlike the request adapter, fromJson never raises an error for a missing acs_url:
 * the result simply holds null.
 */
package ru.sylavan.app.data.datasource.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EncriptedCardResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<EncriptedCardResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("acs_url")

    /**
     * Declared with a nullable type so its result goes straight into the nullable acsUrl local
     * without a null check.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "acsUrl")
    override fun toString(): String {
        return buildString(43) {
            append("GeneratedJsonAdapter(")
            append("EncriptedCardResponse")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): EncriptedCardResponse {
        var acsUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Any key other than acs_url gets -1 and is skipped with its value; if acs_url
                // appears twice, the last value wins.
                0 -> acsUrl = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EncriptedCardResponse(
            acsUrl = acsUrl,
        )
    }

    /**
     * A null response object is rejected as in the request adapter; otherwise the acs_url name is
     * written every time.
     */
    override fun toJson(writer: JsonWriter, value_: EncriptedCardResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("acs_url")
        stringAdapter.toJson(writer, value_.acsUrl)
        writer.endObject()
    }
}
