/*
 * Reads and writes ProductCarouselEntity as a JSON object with a single required key, "tapes".
 * Each list element is parsed by the CarouselEntity adapter that Moshi resolves when this adapter
 * is built.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductCarouselEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ProductCarouselEntity>() {
    val options: JsonReader.Options = JsonReader.Options.of("tapes")

    val listAdapter: JsonAdapter<List<CarouselEntity>> = moshi.adapter(Types.newParameterizedType(List::class.java, CarouselEntity::class.java), emptySet(), "tapes")

    override fun toString() = buildString(43) { append("GeneratedJsonAdapter").append('(').append("ProductCarouselEntity").append(')') }

    override fun fromJson(reader: JsonReader): ProductCarouselEntity {
        var tapes: List<CarouselEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null "tapes" fails here with unexpectedNull, while an empty array is accepted
                // and gives an empty list.
                0 -> tapes = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tapes", "tapes", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without "tapes", such as {}, throws missingProperty after the loop.
        return ProductCarouselEntity(tapes ?: throw Util.missingProperty("tapes", "tapes", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ProductCarouselEntity?) {
        if (value_ == null) {
            // Null input must be handled by a nullSafe() wrapper before this adapter is called.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tapes")
        listAdapter.toJson(writer, value_.tapes)
        writer.endObject()
    }
}
