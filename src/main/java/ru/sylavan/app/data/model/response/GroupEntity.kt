/*
 * Holds one named group of CategoryEntityV1 items; name defaults to "Test" when omitted.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GroupEntity(
    @Json(name = "name")
    val name: String = "Test",

    @Json(name = "items")
    val items: Collection<CategoryEntityV1>
)
