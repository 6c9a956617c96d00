/*
 * Store with an integer id, name and address, all required in JSON. As a data class, two stores
 * with equal values compare equal.
 */
package ru.sylavan.app.domain.model.receipt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ReceiptStore(
  @Json(name = "id")
  public val id: Int,
  @Json(name = "name")
  public val name: String,
  @Json(name = "address")
  public val address: String,
)
