/*
 * Holds a receipt discount whose JSON "id" key is read into the property named type.
 */
package ru.sylavan.app.domain.model.receipt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Discount (
    @Json(name = "id") val type: String,
    @Json(name = "name") val name: String,
    @Json(name = "amount") val amount: Double
)
