/*
 * Holds a store department's optional name and row numbers, mapped by Moshi from JSON.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreDepartmentEntity(
    @Json(name = "row_number") val row_number: Collection<String>?,
    @Json(name = "name") val name: String?
)
