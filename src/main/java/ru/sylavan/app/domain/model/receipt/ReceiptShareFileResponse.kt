package ru.sylavan.app.domain.model.receipt

import moshi.Json
import moshi.JsonClass

/**
 * Both fields are nullable, so a response with neither key still parses.
 */
@JsonClass(generateAdapter = true)
public class ReceiptShareFileResponse(
  @Json(name = "file")
  public val `file`: String?,
  @Json(name = "file_format")
  public val fileFormat: String?,
)
