/*
 * Converts the four-string modal alert to and from JSON. Every field is required: an explicit null
 * throws while the object is read, and an absent key throws after it closes. Unknown keys are
 * skipped, and a repeated key keeps its last value.
 */
package ru.sylavan.app.data.model.response.jalsanex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommunicationRequestModalAlertJsonAdapter(moshi: Moshi) :
    JsonAdapter<CommunicationRequestModalAlert>() {

    /**
     * Index order here must match the branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("appeal", "header", "text", "image")

    /**
     * Despite its name, this single adapter is reused for all four fields, and each branch adds
     * its own null check.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "appeal")

    override fun toString(): String =
        "GeneratedJsonAdapter(CommunicationRequestModalAlert)"

    override fun fromJson(reader: JsonReader): CommunicationRequestModalAlert {
        reader.beginObject()
        var appeal: String? = null
        var header: String? = null
        var text: String? = null
        var image: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A null value throws with both the Kotlin property name and the JSON key in the
                // message.
                0 -> appeal = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "appeal",
                    "appeal",
                    reader
                )

                1 -> header = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "header_",
                    "header",
                    reader
                )

                2 -> text = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "text",
                    "text",
                    reader
                )

                3 -> image = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "image",
                    "image",
                    reader
                )
            }
        }
        reader.endObject()
        // Arguments are positional, so their order must match the constructor: appeal, header,
        // text, image. For example, {"appeal":"a","header":"h","text":"t"} with no image throws
        // the missingProperty error for image.
        return CommunicationRequestModalAlert(
            appeal ?: throw Util.missingProperty("appeal", "appeal", reader),
            header ?: throw Util.missingProperty(
                "header_",
                "header",
                reader
            ),
            text ?: throw Util.missingProperty("text", "text", reader),
            image ?: throw Util.missingProperty("image", "image", reader)
        )
    }

    /**
     * Writes the four keys in the same order they are read.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: CommunicationRequestModalAlert?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appeal")
        nullableStringAdapter.toJson(writer, value_.appeal)
        writer.name("header")
        nullableStringAdapter.toJson(writer, value_.header)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}
