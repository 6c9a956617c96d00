/*
 * Holds two required strings, written to JSON under the keys operation_type and receipt_number.
 */
package ru.sylavan.app.domain.model.receipt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class ReceiptShareFileRequest(
  @Json(name = "operation_type")
  public val operationType: String,
  @Json(name = "receipt_number")
  public val receiptNumber: String,
)
