/*
 * One purchase method from JSON: an applied flag, an integer type and a name, all three required.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseMethodResponse(
    @Json(name = "applied")
    val applied: Boolean,
    @Json(name = "type")
    val type: Int,
    @Json(name = "name")
    val name: String,
)
