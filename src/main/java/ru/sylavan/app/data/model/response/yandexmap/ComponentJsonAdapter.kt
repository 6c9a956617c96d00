/*
 * Reads and writes Component as an object with "kind" and "name", both required non-null strings
 * served by one shared String adapter. Unknown keys are skipped. A null value fails during the
 * read, and a missing key fails after the object closes.
 */
package ru.sylavan.app.data.model.response.yandexmap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter для [Component].
 */
class ComponentJsonAdapter(moshi: Moshi) : JsonAdapter<Component>() {
    /**
     * Index 0 is kind and index 1 is name in fromJson's when, so the order here must stay in step
     * with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("kind", "name")
    /**
     * Serves both fields despite the "kind" label given when it was created.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "kind")

    override fun toString(): String = "GeneratedJsonAdapter(Component)"

    override fun fromJson(reader: JsonReader): Component {
        var kindProp: String? = null
        var nameProp: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    kindProp = stringAdapter.fromJson(reader)
                    // An explicit null is rejected immediately, so a later duplicate key cannot
                    // repair it.
                    if (kindProp == null) {
                        throw Util.unexpectedNull("kind", "kind", reader)
                    }
                }
                1 -> {
                    nameProp = stringAdapter.fromJson(reader)
                    if (nameProp == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
            }
        }
        reader.endObject()

        // kind is checked first, so {} reports kind as missing even though name is missing too.
        return if (kindProp == null) {
            throw Util.missingProperty("kind", "kind", reader)
        } else if (nameProp == null) {
            throw Util.missingProperty("name", "name", reader)
        } else {
            Component(kindProp, nameProp)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Component?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("kind")
        stringAdapter.toJson(writer, value_.kind)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
