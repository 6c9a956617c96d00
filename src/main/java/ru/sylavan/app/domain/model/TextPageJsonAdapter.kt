/*
 * Converts TextPage to and from a JSON object with the keys id, name, content_html, banner and
 * textpage_image. fromJson reads each key through one of three Moshi adapters and holds the values
 * in nullable locals until the object closes. All five fields are required: a JSON null throws
 * unexpectedNull at its key, and an absent key throws missingProperty after endObject. toJson
 * writes the same five keys in that fixed order.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class TextPageJsonAdapter(moshi: Moshi): JsonAdapter<TextPage>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "content_html",
        "banner",
        "textpage_image"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "id"
    )

    /**
     * One String adapter serves name, content_html and textpage_image; the "name" argument does
     * not restrict which field it reads.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    private val bannerAdapter: JsonAdapter<Banner> = moshi.adapter(
        Banner::class.java,
        emptySet(),
        "banner"
    )

    override fun toString(): String {
        return buildString(30) { append("GeneratedJsonAdapter(").append("TextPage").append(')') }
    }

    override fun fromJson(reader: JsonReader): TextPage {
        var id: Int? = null
        var name: String? = null
        var htmlContent: String? = null
        var banner: Banner? = null
        var image: String? = null

        reader.apply {
            beginObject()
            while (hasNext()) {
                // The index in options picks the target local, so the order of keys in options
                // must match these branch numbers; -1 means an unknown key, which is skipped
                // together with its value.
                when (selectName(options)) {
                    0 -> id = intAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("id", "id", reader)

                    1 -> name = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("name", "name", reader)

                    2 -> htmlContent = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("htmlContent", "content_html", reader)

                    3 -> banner = bannerAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("banner", "banner", reader)

                    4 -> image = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("image", "textpage_image", reader)

                    -1 -> {
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
        }

        // Each ?: throws when a key never appeared; e.g. an object without banner fails here even
        // if the other four keys were read.
        return TextPage(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            htmlContent = htmlContent ?: throw Util.missingProperty("htmlContent", "content_html", reader),
            banner = banner ?: throw Util.missingProperty("banner", "banner", reader),
            image = image ?: throw Util.missingProperty("image", "textpage_image", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TextPage?) {
        // A null TextPage is rejected, so callers that want null output must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.apply {
            beginObject()
            name("id")
            intAdapter.toJson(writer, value_.id)
            name("name")
            stringAdapter.toJson(writer, value_.name)
            name("content_html")
            stringAdapter.toJson(writer, value_.htmlContent)
            name("banner")
            bannerAdapter.toJson(writer, value_.banner)
            name("textpage_image")
            stringAdapter.toJson(writer, value_.image)
            endObject()
        }
    }
}
