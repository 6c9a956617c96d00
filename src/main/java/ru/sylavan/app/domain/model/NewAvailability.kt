/*
 * One store entry. JSON "id" maps to storeId, the name is required, and the selected and active
 * flags may be absent or null.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewAvailability(
    @param:Json(name = "id")
    val storeId: Int,
    @param:Json(name = "name")
    val name: String,
    @param:Json(name = "selected")
    val selected: Boolean?,
    @param:Json(name = "active")
    val active: Boolean?,
)
