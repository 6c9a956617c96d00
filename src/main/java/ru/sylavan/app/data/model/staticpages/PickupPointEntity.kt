/*
 * Maps one pickup point from JSON and converts it to the domain PickupPoint.
 */
package ru.sylavan.app.data.model.staticpages

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.domain.model.static_page.PickupPoint

@JsonClass(generateAdapter = true)
data class PickupPointEntity(

    @Json(name = "id") val id: Int,

    @Json(name = "name") val name: String,

    @Json(name = "address") val address: String,

    @Json(name = "schedule") val schedule: String?,

    @Json(name = "url") val url: String?,

    @Json(name = "selected") val isSelected: Boolean
) {

    /**
     * Null schedule and url become empty strings, and the other fields pass through in constructor
     * order.
     */
    fun transformToModel(): PickupPoint =
        PickupPoint(
            id, name, address, schedule ?: "", url ?: "", isSelected
        )
}
