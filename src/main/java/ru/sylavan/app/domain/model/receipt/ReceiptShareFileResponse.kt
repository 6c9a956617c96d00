/*
 * Holds an optional file string and its format, and either one may be absent or null in JSON.
 */
package ru.sylavan.app.domain.model.receipt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class ReceiptShareFileResponse(
  @Json(name = "file")
  public val `file`: String?,
  @Json(name = "file_format")
  public val fileFormat: String?,
)
