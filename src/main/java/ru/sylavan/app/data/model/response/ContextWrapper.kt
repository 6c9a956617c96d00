/*
 * Holds the nullable context_hash string, which is serialized by the generated adapter.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ContextWrapper(
    @Json(name = "context_hash")
    val hash : String?
)
