/*
 * Reads and writes AddPaymentCardResponse as a JSON object through Moshi's streaming API. fromJson
 * scans the keys once, keeps only bank_url and order_id, and requires both before it constructs
 * the response. toJson writes the two keys back in that same order.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class AddPaymentCardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AddPaymentCardResponse>() {
  /**
   * Positions in this table are the numbers selectName returns, so reordering it changes which
   * branch each key takes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bank_url", "order_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(), "url")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AddPaymentCardResponse").append(')') }

  override fun fromJson(reader: JsonReader): AddPaymentCardResponse {
    var url: String? = null

    var orderId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The JSON field bank_url lands in the Kotlin property url, and a null value throws an
        // error that names both.
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "bank_url",
            reader)

        1 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
            "order_id", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name together with its value lets responses that carry extra keys still
          // parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddPaymentCardResponse(
        url = url ?: throw Util.missingProperty("url", "bank_url", reader),
        orderId = orderId ?: throw Util.missingProperty("orderId", "order_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddPaymentCardResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bank_url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("order_id")
    stringAdapter.toJson(writer, value_.orderId)
    writer.endObject()
  }
}
