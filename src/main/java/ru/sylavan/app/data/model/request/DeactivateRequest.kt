/*
 * Names a binding and its payment system id, both required, for deactivation.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeactivateRequest (
    @Json(name = "binding_id")
    val id: String,
    @Json(name = "payment_system_id")
    val systemId: Int
)
