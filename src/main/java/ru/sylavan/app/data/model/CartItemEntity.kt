/*
 * Describes one cart line in JSON: the product id and quantity are required, and the maximum
 * quantity and reload flag may be absent or null.
 */
package ru.sylavan.app.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartItemEntity(
    @Json(name = "product_id")
    val id : String,

    @Json(name = "quantity")
    val quantity : Double,

    @Json(name = "quantity_max")
    val quantityMax : Double?,

    @Json(name = "is_reload_needed")
    val isReloadNeeded : Boolean?
)
