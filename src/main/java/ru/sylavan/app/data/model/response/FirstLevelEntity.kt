/*
 * Models an object whose type is required; payload_promotions and payload_thematics default to an
 * empty ItemsResponse, while payload_category_groups has no default and may be null.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FirstLevelEntity(
    @Json(name = "type") val type: Int,
    @Json(name = "payload_promotions") val payload_promotions: ItemsResponse<Collection<CategoryEntityV2>> = ItemsResponse(emptyList()),
    @Json(name = "payload_category_groups") val payload_category_groups: GroupItems?,
    @Json(name = "payload_thematics") val payload_thematics: ItemsResponse<Collection<CategoryEntityV2>> = ItemsResponse(emptyList())
)
