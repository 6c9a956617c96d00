/*
 * Reads and writes ProductLocation as a JSON object of four nullable string fields, all through
 * one shared string adapter. fromJson fills whichever known keys appear and skips the others. It
 * returns a ProductLocation even for an empty object, with absent or null fields left null. toJson
 * writes the four keys in a fixed order.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductLocation>() {
    /**
     * Order matters: selectName returns the index used by the when branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "shelfNum",
        "segmentNum",
        "regalNum",
        "rowNum",
    )

    /**
     * One adapter serves all four fields, although it is requested under the name shelfNum.
     */
    private val stringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "shelfNum",
    )

    /**
     * A repeated key overwrites the earlier value; no field is required, so a missing key never
     * causes a throw here.
     */
    override fun fromJson(reader: JsonReader): ProductLocation {
        reader.beginObject()
        var shelfNum: String? = null
        var segmentNum: String? = null
        var regalNum: String? = null
        var rowNum: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> shelfNum = stringAdapter.fromJson(reader)
                1 -> segmentNum = stringAdapter.fromJson(reader)
                2 -> regalNum = stringAdapter.fromJson(reader)
                3 -> rowNum = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProductLocation(
            shelfNum = shelfNum,
            segmentNum = segmentNum,
            regalNum = regalNum,
            rowNum = rowNum
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ProductLocation?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shelfNum")
        stringAdapter.toJson(
            writer,
            value_.shelfNum,
        )
        writer.name("segmentNum")
        stringAdapter.toJson(
            writer,
            value_.segmentNum,
        )
        writer.name("regalNum")
        stringAdapter.toJson(
            writer,
            value_.regalNum,
        )
        writer.name("rowNum")
        stringAdapter.toJson(
            writer,
            value_.rowNum,
        )
        writer.endObject()
    }

    /**
     * 37 is the exact length: 21 for the prefix, 15 for the type name, 1 for the parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ProductLocation").append(')')
    }
}
