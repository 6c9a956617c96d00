/*
 * Reads and writes a ReceiptBuyListResponse as a JSON object with keys "name" and "sum", using
 * String and boxed Int adapters taken from the given Moshi. fromJson skips unknown keys and keeps
 * the last value when a key repeats. toJson always writes name, then sum.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReceiptBuyListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReceiptBuyListResponse>() {
    /**
     * The position in this list is what selectName returns: 0 for "name", 1 for "sum", and -1 for
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "sum")
    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val sumAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "sum")

    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(ReceiptBuyListResponse)") }

    override fun fromJson(reader: JsonReader): ReceiptBuyListResponse {
        reader.beginObject()
        var name: String? = null
        var sum: Int? = null

        while (reader.hasNext()){
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = nameAdapter.fromJson(reader)
                1 -> sum = sumAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Neither key is required, because both locals stay nullable; {"sum":5} builds an instance
        // with name null and sum 5.
        return ReceiptBuyListResponse(
            name = name,
            sum = sum
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReceiptBuyListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("sum")
        sumAdapter.toJson(writer, value_.sum)
        writer.endObject()
    }
}
