/*
 * Carries map polygons as three levels of nested lists of Doubles under the map_polygons key.
 */
package ru.sylavan.app.data.model.response.context

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MapPolygonsResponse(
    @Json(name = "map_polygons")
    val mapPolygons: List<List<List<Double>>>
)
