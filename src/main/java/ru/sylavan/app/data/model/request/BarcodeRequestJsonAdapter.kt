/*
 * Maps BarcodeRequest to and from a JSON object with one key, "barcode". fromJson ignores unknown
 * keys and keeps the last value when "barcode" repeats. It throws if the value is null or the key
 * never appears, and toJson rejects a null model instead of writing JSON null.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BarcodeRequestJsonAdapter(moshi: Moshi): JsonAdapter<BarcodeRequest>() {

    private val options = JsonReader.Options.of("barcode")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "barcode")

    override fun toString() = buildString(36) { append("GeneratedJsonAdapter(BarcodeRequest)") }

    override fun fromJson(reader: JsonReader): BarcodeRequest {
        reader.beginObject()

        var barcode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> barcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barcode", "barcode", reader)
            }
        }
        // endObject runs before the missing-key check, so the whole object is consumed even when
        // the error is then thrown.
        reader.endObject()
        return BarcodeRequest(
            barcode = barcode ?: throw Util.missingProperty("barcode", "barcode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BarcodeRequest?) {
        // Callers that need to write a null BarcodeRequest must go through the nullSafe wrapper of
        // this adapter.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("barcode")
        stringAdapter.toJson(writer, value_.barcode)
        writer.endObject()
    }
}
