/*
 * A JSON-mapped brand with an id, a name and an optional prefilter setting. isSame treats two
 * brands as the same when their ids match, even if their name or filter differ, unlike the data
 * class equals.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.data.model.response.PrefilterSettings

@JsonClass(generateAdapter = true)
data class Brand(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "filter")
    val filter: PrefilterSettings?
)

fun Brand.isSame(other: Brand) = id == other.id
