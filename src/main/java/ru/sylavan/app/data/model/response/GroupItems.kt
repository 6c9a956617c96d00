/*
 * Wraps a collection of GroupEntity values under the JSON key groups.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GroupItems(
    @Json(name = "groups")
    val groups: Collection<GroupEntity>
)
