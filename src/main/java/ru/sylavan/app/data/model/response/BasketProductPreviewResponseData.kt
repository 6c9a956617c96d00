/*
 * Wraps the optional "products" array of basket product previews in a JSON response.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasketProductPreviewResponseData(@Json(name = "products") val products: List<BasketProductPreviewResponse>? = null)
