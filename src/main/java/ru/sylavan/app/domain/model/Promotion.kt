/*
 * Promotion decoded by Moshi from snake_case JSON keys; banner and feedCategoryId are nullable,
 * while id, name and type are not.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Promotion(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "promotion_type")
    val type: Type,
    @Json(name = "banner")
    val banner: Banner?,
    @Json(name = "feed_category_id")
    val feedCategoryId: Int?
) {
    /**
     * Moshi matches JSON strings to these constant names.
     */
    enum class Type {
        BANNER,
        PRODUCTS_FEED
    }
}
