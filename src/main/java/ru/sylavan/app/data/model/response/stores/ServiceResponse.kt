/*
 * Maps a service JSON object to ServiceResponse and converts it to ServiceDomain.
 */
package ru.sylavan.app.data.model.response.stores

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.domain.model.stores.ServiceDomain

@JsonClass(generateAdapter = true)
data class ServiceResponse(
    @Json(name = "service_id")
    val id: Int,

    @Json(name = "name")
    val name: String,

    @Json(name = "icon")
    val iconUrl: String,

    @Json(name = "description")
    val description: String,

    @Json(name = "detailed_description_link")
    val detailsUrl: String?
)

/**
 * Passes fields positionally, so their order must match the ServiceDomain constructor; a null
 * detailsUrl is passed through unchanged.
 */
fun ServiceResponse.toDomain() = ServiceDomain(
    id, name, iconUrl, description, detailsUrl
)
