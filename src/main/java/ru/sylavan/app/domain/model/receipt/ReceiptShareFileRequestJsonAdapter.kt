/*
 * Reads and writes ReceiptShareFileRequest as a JSON object with the keys operation_type and
 * receipt_number, using one non-null String adapter for both. fromJson fills two local variables
 * by key index and skips unknown keys. It throws when either value is null or either key is
 * missing. toJson writes both keys in that order.
 */
package ru.sylavan.app.domain.model.receipt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ReceiptShareFileRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReceiptShareFileRequest>() {
  /**
   * Index 0 and index 1 in this list are the case labels in fromJson, so the two must stay in
   * step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("operation_type", "receipt_number")

  /**
   * Shared by both fields, and a JSON null for either of them throws unexpectedNull while reading.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "operationType")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ReceiptShareFileRequest").append(')')
    }

  public override fun fromJson(reader: JsonReader):
      ReceiptShareFileRequest {
    var operationType: String? = null
    var receiptNumber: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> operationType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operationType",
            "operation_type", reader)
        1 -> receiptNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receiptNumber",
            "receipt_number", reader)
        -1 -> {
          // An unrecognised key and its value are skipped so that extra fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are detected only after endObject. For example, {"operation_type":"x"} fails
    // with receiptNumber/receipt_number.
    return ReceiptShareFileRequest(
        operationType = operationType ?: throw Util.missingProperty("operationType", "operation_type", reader),
        receiptNumber = receiptNumber ?: throw Util.missingProperty("receiptNumber", "receipt_number", reader),
        ) }

  public override fun toJson(writer: JsonWriter,
      value_: ReceiptShareFileRequest?) {
    // Null requests are refused, so callers writing nullable values must use nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("operation_type")
    stringAdapter.toJson(writer, value_.operationType)
    writer.name("receipt_number")
    stringAdapter.toJson(writer, value_.receiptNumber)
    writer.endObject()
  }
}
