/*
 * Lists preview products from JSON; products defaults to null when the key is missing.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderProductPreviewResponse(
    @Json(name = "products") val products: List<NonReplaceableSettingsItemResponse>? = null
)
