/*
 * Holds image sources from keys low_src, high_src and src; only lowSrc is non-null, so low_src is
 * required.
 */
package ru.sylavan.app.data.model.response.secondlevel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageGallery(
    @Json(name = "low_src") val lowSrc: String,
    @Json(name = "high_src") val hightSrc: String?,
    @Json(name = "src") val src: String?
)
