/*
 * Converts BonusesSubmittedRequest to and from a JSON object with the single key
 * "submitted_quantity". fromJson walks the keys, skips unknown ones and reads the number through
 * the primitive double adapter. It raises an error for a null value or, after the object closes,
 * for a missing key. toJson rejects a null model and writes the key and number in one fixed shape.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BonusesSubmittedRequestJsonAdapter(moshi: Moshi): JsonAdapter<BonusesSubmittedRequest>() {

    private val options = JsonReader.Options.of("submitted_quantity")

    private val doubleAdapter = moshi.adapter<Double>(
        Double::class.javaPrimitiveType!!, emptySet(),
        "submittedQuantity"
    )

    override fun toString() = buildString(45) { append("GeneratedJsonAdapter(BonusesSubmittedRequest)") }

    override fun fromJson(reader: JsonReader): BonusesSubmittedRequest {
        reader.beginObject()

        // Null here means the key has not been read yet; a real 0.0 is stored as a non-null value.
        var submittedQuantity: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // When the key repeats, each occurrence is read and the last one wins.
                0 -> submittedQuantity = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("submittedQuantity",
                    "submitted_quantity", reader
                )
            }
        }
        reader.endObject()
        return BonusesSubmittedRequest(
            submittedQuantity = submittedQuantity ?: throw Util.missingProperty("submittedQuantity", "submitted_quantity",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: BonusesSubmittedRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("submitted_quantity")
        doubleAdapter.toJson(writer, value_.submittedQuantity)
        writer.endObject()
    }
}
