/*
 * Reads and writes PackageTypeInfo as a JSON object with keys title, subtitle and description, all
 * nullable strings handled by one shared String delegate. fromJson requires none of the keys:
 * missing ones stay null and unknown ones are skipped. toJson writes all three keys in that order.
 */
package ru.sylavan.app.data.model.response.secondlevel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PackageTypeInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PackageTypeInfo>() {

    /**
     * selectName gives 0, 1 or 2 by position in this list and -1 for anything else, matching the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "description")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(PackageTypeInfo)") }

    override fun fromJson(reader: JsonReader): PackageTypeInfo {
        var title: String? = null
        var subtitle: String? = null
        var description: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"subtitle":"a","subtitle":"b"} ends with subtitle "b", because a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                1 -> subtitle = stringAdapter.fromJson(reader)
                2 -> description = stringAdapter.fromJson(reader)
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PackageTypeInfo(
                title = title,
                subtitle = subtitle,
                description = description
        )
    }

    /**
     * Refuses null because it always writes an object; wrap it with nullSafe to write nullable
     * values.
     */
    override fun toJson(writer: JsonWriter, value_: PackageTypeInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
