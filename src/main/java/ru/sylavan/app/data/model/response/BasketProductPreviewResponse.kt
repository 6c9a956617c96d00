package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable with a null default, so an empty JSON object parses successfully.
 */
@JsonClass(generateAdapter = true)
data class BasketProductPreviewResponse(@Json(name = "id") val id: String? = null,
                                        @Json(name = "preview_image") val previewImage: String? = null,
                                        @Json(name = "name") val name: String? = null,
                                        @Json(name = "active") val active: Boolean? = null,
                                        @Json(name = "is_non_replaceable")
                                        val isNonReplaceable: Boolean? = null)
