/*
 * Describes a JSON object with snake_case keys; only purchaseMethod is required, and the four
 * other fields default to null when not given.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ContextRequest(
    @Json(name = "purchase_method") val purchaseMethod: Int,
    @Json(name = "store_id") val storeId: Long? = null,
    @Json(name = "pvz_id") val pvzId: String? = null,
    @Json(name = "address_id") val addressId: String? = null,
    @Json(name = "address") val address: AddressRequest? = null
)
