/*
 * Models the context response. Purchase methods, saved addresses and the saved store are required,
 * while address, pvz_saved and the Long delivery cost may be null or absent.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LKContextResponse(
    @Json(name = "purchase_methods") val purchaseMethods: List<PurchaseMethodResponse>,
    @Json(name = "address") val address: AddressResponse?,
    @Json(name = "saved_addresses") val savedAddresses: List<AddressResponse>,
    @Json(name = "store_saved") val savedStore: SavedStoreResponse,
    @Json(name = "pvz_saved") val pvzSaved: SavedStoreResponse?,
    @Json(name = "delivery_cost") val deliveryCost: Long?,
)
