/*
 * Request body with one required Double, submittedQuantity, carried under the JSON key
 * "submitted_quantity".
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BonusesSubmittedRequest(
    @Json(name = "submitted_quantity")
    val submittedQuantity: Double
)
