package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * context may be absent or null; both give a model with a null context.
 */
@JsonClass(generateAdapter = true)
data class ContextResponseModel(
    @Json(name = "context")
    val context: ContextResponse? = null
)
