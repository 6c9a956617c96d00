/*
 * Describes the context payload: purchase_method, store_id and im_available have no defaults and
 * must be supplied, while pvz_id, user_uuid, device_id and address default to null.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContextResponse(
    @Json(name = "purchase_method")
    val purchase_method: Int,

    @Json(name = "store_id")
    val storeId: Long,

    @Json(name = "pvz_id")
    val pvzId: String? = null,

    @Json(name = "user_uuid")
    val userUuid: String? = null,

    @Json(name = "device_id")
    val deviceId: String? = null,

    @Json(name = "address")
    val address: AddressResponse? = null,

    @Json(name = "im_available")
    val imAvailable: Boolean
)
