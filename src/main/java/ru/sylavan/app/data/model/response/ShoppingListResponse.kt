/*
 * Response body for one shopping list: its nested info, the member count, the last change time
 * under the JSON key lastChangeDtt, and an optional position count.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import ru.sylavan.app.domain.model.ShoppingListInfo

@JsonClass(generateAdapter = true)
data class ShoppingListResponse(
  val shoppingList: ShoppingListInfo,
  val totalMembers: Int,
  @Json(name = "lastChangeDtt")
  val lastChangeDateTime: OffsetDateTime,
  val totalPositionsCount: Int?
)
