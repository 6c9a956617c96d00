/*
 * Wraps the store details object found under the JSON key data.
 */
package ru.sylavan.app.data.model.response.stores

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StoreDataDetailsResponse(
    @Json(name = "data")
    val data: StoreDetailsResponse
)
