package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All four fields are nullable and map to the JSON keys header, text, description and image, so
 * any of them may come back null.
 */
@JsonClass(generateAdapter = true)
data class IndividualOfferConditions(
    @Json(name = "header") val bannerHeader: String?,
    @Json(name = "text") val bannerText: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "image") val image: String?
)
