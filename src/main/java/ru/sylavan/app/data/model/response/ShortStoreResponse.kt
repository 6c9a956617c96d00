/*
 * Describes a store in a response, where the JSON keys storeId and location map to id and
 * coordinates, and only status may be null.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.domain.model.StoreCoordinates
import ru.sylavan.app.domain.model.StoreStatus

@JsonClass(generateAdapter = true)
data class ShortStoreResponse(
  @Json(name = "storeId")
  val id: Long,
  @Json(name = "name")
  val name: String,
  @Json(name = "address")
  val address: String,
  @Json(name = "location")
  val coordinates: StoreCoordinates,
  @Json(name = "status")
  val status: StoreStatus?
)
