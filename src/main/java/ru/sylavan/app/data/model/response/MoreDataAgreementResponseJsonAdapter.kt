/*
 * Converts MoreDataAgreementResponse to and from JSON with Moshi. fromJson reads the object once,
 * matching each key against the prepared options and handing each value to a per-type adapter. It
 * then checks that the required fields were seen. toJson writes all three keys in a fixed order.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MoreDataAgreementResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MoreDataAgreementResponse>() {

    /**
     * The key order here sets the indexes 0, 1 and 2 that selectName returns below. Reordering the
     * keys without changing the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "url")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )
    private val urlAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "url"
    )

    /**
     * Fields start as null so that, after the loop, a key that never appeared is reported by
     * missingProperty. An explicit JSON null for id or name fails earlier, through unexpectedNull.
     * For url, an explicit null and a missing key both give null.
     */
    override fun fromJson(reader: JsonReader): MoreDataAgreementResponse {
        var id: Int? = null
        var name: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key occurs twice, the later value overwrites the earlier one.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> url = urlAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return MoreDataAgreementResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            url = url
        )
    }

    /**
     * A null top-level value is rejected. url is handed to its adapter even when it is null.
     */
    override fun toJson(writer: JsonWriter, value_: MoreDataAgreementResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("url")
        urlAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    /**
     * The capacity of 47 equals the length of the appended text.
     */
    override fun toString(): String {
        return StringBuilder(47).append("GeneratedJsonAdapter(MoreDataAgreementResponse)").toString()
    }
}
