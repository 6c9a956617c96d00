/*
 * Pairs a message id with its deletion flag; both are required in JSON.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeletedMessage(
    val id: String,
    @Json(name = "is_deleted") val isDeleted: Boolean
)
