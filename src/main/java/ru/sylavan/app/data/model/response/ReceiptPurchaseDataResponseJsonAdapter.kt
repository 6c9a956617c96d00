/*
 * Decodes and encodes ReceiptPurchaseDataResponse in a single pass over the JSON object. Each
 * known key is routed by its index in options to one of two shared adapters: stringAdapter for the
 * nine text fields and booleanAdapter for refund_flag. The data class is built only after
 * endObject, and toJson writes the ten keys in the same fixed order. Keys absent from the input
 * stay null, and unknown keys are discarded.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReceiptPurchaseDataResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReceiptPurchaseDataResponse>() {
  public override fun fromJson(reader: JsonReader): ReceiptPurchaseDataResponse {
    // Each local starts as null, so any key missing from the input ends up as a null property.
    var gmName: String? = null
    var gmAddress: String? = null
    var purchaseDate: String? = null
    var refundFlag: Boolean? = null
    var receiptNumber: String? = null
    var receiptDate: String? = null
    var operationType: String? = null
    var url: String? = null
    var receiptMethod: String? = null
    var cardNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The index follows the order in options; for example, "receipt_date" yields 5 and
      // "refund_flag" yields 3, the only boolean. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> gmName = stringAdapter.fromJson(reader)
        1 -> gmAddress = stringAdapter.fromJson(reader)
        2 -> purchaseDate = stringAdapter.fromJson(reader)
        3 -> refundFlag = booleanAdapter.fromJson(reader)
        4 -> receiptNumber = stringAdapter.fromJson(reader)
        5 -> receiptDate = stringAdapter.fromJson(reader)
        6 -> operationType = stringAdapter.fromJson(reader)
        7 -> url = stringAdapter.fromJson(reader)
        8 -> receiptMethod = stringAdapter.fromJson(reader)
        9 -> cardNumber = stringAdapter.fromJson(reader)
        -1 -> {
          // Keys not listed in options are dropped together with their whole value so parsing can
          // continue.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReceiptPurchaseDataResponse(
      gmName = gmName,
      gmAddress = gmAddress,
      purchaseDate = purchaseDate,
      refundFlag = refundFlag,
      receiptNumber = receiptNumber,
      receiptDate = receiptDate,
      operationType = operationType,
      url = url,
      receiptMethod = receiptMethod,
      cardNumber = cardNumber
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReceiptPurchaseDataResponse?) {
    // A top-level null is rejected; wrap the adapter with nullSafe() to allow writing null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gm_name")
    stringAdapter.toJson(writer, value_.gmName)
    writer.name("gm_address")
    stringAdapter.toJson(writer, value_.gmAddress)
    writer.name("purchase_date")
    stringAdapter.toJson(writer, value_.purchaseDate)
    writer.name("refund_flag")
    booleanAdapter.toJson(writer, value_.refundFlag)
    writer.name("receipt_number")
    stringAdapter.toJson(writer, value_.receiptNumber)
    writer.name("receipt_date")
    stringAdapter.toJson(writer, value_.receiptDate)
    writer.name("operation_type")
    stringAdapter.toJson(writer, value_.operationType)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("receipt_method")
    stringAdapter.toJson(writer, value_.receiptMethod)
    writer.name("card_number")
    stringAdapter.toJson(writer, value_.cardNumber)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(${"ReceiptPurchaseDataResponse"})"

  /**
   * These ten names define indices 0 to 9 used in fromJson. Reordering them without changing the
   * when branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("gm_name", "gm_address",
      "purchase_date", "refund_flag", "receipt_number", "receipt_date", "operation_type", "url",
      "receipt_method", "card_number")

  /**
   * One adapter instance serves all nine String? fields, both for reading and writing.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "gmName")

  /**
   * javaObjectType requests java.lang.Boolean rather than the primitive boolean class, matching
   * the nullable refundFlag property.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "refundFlag")
}
