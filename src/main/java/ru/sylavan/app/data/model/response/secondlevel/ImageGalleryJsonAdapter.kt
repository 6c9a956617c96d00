/*
 * Reads and writes ImageGallery as a JSON object with keys low_src, high_src and src. fromJson
 * picks the field for each key by its index in options and skips unknown keys. low_src must be
 * present and non-null, while high_src and src may be missing or null. toJson writes the three
 * keys in that fixed order.
 */
package ru.sylavan.app.data.model.response.secondlevel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ImageGalleryJsonAdapter(moshi: Moshi) : JsonAdapter<ImageGallery>() {

    private val options: JsonReader.Options = JsonReader.Options.of("low_src", "high_src", "src")

    private val lowSrcAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "lowSrc")

    /**
     * Serves both high_src and src, since both are nullable strings.
     */
    private val hightSrcAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "hightSrc")

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(ImageGallery)") }

    override fun fromJson(reader: JsonReader): ImageGallery {
        var lowSrc: String? = null
        var hightSrc: String? = null
        var src: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    lowSrc = lowSrcAdapter.fromJson(reader)
                    // A JSON null for low_src fails at once; for example, {"low_src": null} throws
                    // before any later keys are read.
                    if (lowSrc == null) {
                        throw Util.unexpectedNull("lowSrc", "low_src", reader)
                    }
                }
                1 -> hightSrc = hightSrcAdapter.fromJson(reader)
                2 -> src = hightSrcAdapter.fromJson(reader)
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If low_src never appeared, lowSrc is still null here and missingProperty is thrown. A
        // key that appears twice keeps its last value.
        return ImageGallery(
                lowSrc = lowSrc ?: throw Util.missingProperty("lowSrc", "low_src", reader),
                hightSrc = hightSrc,
                src = src
        )
    }

    /**
     * Null is rejected, so writing a nullable ImageGallery needs a nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: ImageGallery?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("low_src")
        lowSrcAdapter.toJson(writer, value_.lowSrc)
        writer.name("high_src")
        hightSrcAdapter.toJson(writer, value_.hightSrc)
        writer.name("src")
        hightSrcAdapter.toJson(writer, value_.src)
        writer.endObject()
    }
}
