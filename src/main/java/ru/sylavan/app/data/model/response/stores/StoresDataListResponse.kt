/*
 * Wraps the list of stores found under the top-level "data" key.
 */
package ru.sylavan.app.data.model.response.stores

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StoresDataListResponse(
    @Json(name = "data") val data: List<StoresListResponse>
)
