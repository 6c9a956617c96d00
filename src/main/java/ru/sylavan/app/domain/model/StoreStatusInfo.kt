/*
 * Carries three integer ids, read and written under the same JSON key names.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreStatusInfo(
    @Json(name = "storeId") val storeId: Int,
    @Json(name = "parentId") val parentId: Int,
    @Json(name = "parentType") val parentType: Int
)
