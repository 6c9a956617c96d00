/*
 * Maps the low_src and src JSON keys to two required strings.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageGallery(
    @Json(name = "low_src")
    val lowSrc: String,

    @Json(name = "src")
    val src: String
)
