/*
 * Converts MoreDataFaqResponse to and from JSON with Moshi, mapping the JSON key icon to the
 * iconUrl property. fromJson reads the keys in any order, skips unknown keys and then requires
 * name and id. toJson writes name, id and icon in that order.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MoreDataFaqResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MoreDataFaqResponse>() {

    /**
     * Indexes 0, 1 and 2 returned by selectName follow this key order. The branches in fromJson
     * depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "id", "icon")
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * The adapter is requested under the property name iconUrl, while the JSON key used for
     * reading and writing is icon.
     */
    private val iconUrlAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "iconUrl")

    /**
     * The declared return type is nullable, but this body either returns an object or throws. A
     * missing key is caught after the loop, and an explicit null for name or id is caught when it
     * is read.
     */
    override fun fromJson(reader: JsonReader): MoreDataFaqResponse? {
        var name: String? = null
        var id: Int? = null
        var iconUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // icon may be absent or null, and both cases leave iconUrl null.
                2 -> iconUrl = iconUrlAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return MoreDataFaqResponse(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            iconUrl = iconUrl
        )
    }

    /**
     * A null top-level value is rejected. iconUrl is written under the key icon even when it is
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: MoreDataFaqResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("icon")
        iconUrlAdapter.toJson(writer, value_.iconUrl)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 41 equals the length of the appended text.
        return StringBuilder(41).append("GeneratedJsonAdapter(MoreDataFaqResponse)").toString()
    }
}
