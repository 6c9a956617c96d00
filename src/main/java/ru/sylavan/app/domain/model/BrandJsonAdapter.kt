/*
 * Converts a Brand to and from a JSON object with the keys id, name and filter. A Moshi string
 * adapter handles id and name, and a PrefilterSettings adapter handles filter. Reading walks the
 * object key by key, keeps each known value in a local variable and builds the Brand only after
 * the object closes. Writing emits the three keys in a fixed order.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.sylavan.app.data.model.response.PrefilterSettings

class BrandJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Brand>() {
    /**
     * selectName returns the position of a key in this list, so the cases 0, 1 and 2 in fromJson
     * depend on this order staying the same.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "filter")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val prefilterSettingsAdapter: JsonAdapter<PrefilterSettings> = moshi.adapter<PrefilterSettings>(PrefilterSettings::class.java, emptySet(), "filter")
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(")
        append("Brand")
        append(')')
    }

    override fun fromJson(reader: JsonReader): Brand {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var filter: PrefilterSettings? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value. An explicit null for id or name is
                // rejected here, while a missing key is caught only after the loop ends.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                2 -> filter = prefilterSettingsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Brand(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            filter
        )
    }

    override fun toJson(writer: JsonWriter, value_: Brand?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("filter")
        prefilterSettingsAdapter.toJson(writer, value_.filter)
        writer.endObject()
    }
}
