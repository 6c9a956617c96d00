package ru.sylavan.app.data.model.response

import uf.Json
import uf.JsonClass

/**
 * Response wrapper whose data payload may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class ResponseNullable<out T>(

    @Json(name = "data")
    val data: T?

)
