/*
 * Describes one timeslot restriction read from JSON. Only id is required, every other field may be
 * null, and the basket_diff key fills brataVex.
 */
package ru.sylavan.app.data.model.response.order

import ru.sylavan.app.data.model.response.BrataVex
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeslotRestriction(
    @Json(name = "id") val id: Int,
    @Json(name = "type") val type: TimeslotRestrictionType?,
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "is_applicable") val isApplicable: Boolean?,
    @Json(name = "basket_diff") val brataVex: List<BrataVex>?,
)
