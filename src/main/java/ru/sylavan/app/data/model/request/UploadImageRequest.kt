/*
 * Request body carrying a base64 image under the JSON key "file".
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadImageRequest(
    @Json(name = "file")
    val base64Image: String,
)
