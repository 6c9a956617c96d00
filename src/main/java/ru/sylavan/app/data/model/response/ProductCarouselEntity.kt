/*
 * Wraps the list of carousels, each a CarouselEntity, under the JSON key "tapes".
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductCarouselEntity(
    @Json(name = "tapes") val tapes: List<CarouselEntity>,
)
