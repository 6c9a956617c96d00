package ru.sylavan.app.data.model.response.stores

import moshi.Json
import moshi.JsonClass

/**
 * Wraps the store details under a top-level "data" key.
 */
@JsonClass(generateAdapter = true)
class StoreDataDetailsResponse(
    @Json(name = "data")
    val data: StoreDetailsResponse
)
