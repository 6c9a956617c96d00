/*
 * Context of a request, serialized as JSON: purchase_method is required, while store, pickup
 * point, address id and inline address default to null.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.domain.model.AddressRequest

@JsonClass(generateAdapter = true)
data class ContextRequest(
    @Json(name = "purchase_method") val purchaseMethod: Int,
    @Json(name = "store_id") val storeId: Long? = null,
    @Json(name = "pvz_id") val pvz_id: String? = null,
    @Json(name = "address_id") val addressId: String? = null,
    @Json(name = "address") val address: AddressRequest? = null
)
