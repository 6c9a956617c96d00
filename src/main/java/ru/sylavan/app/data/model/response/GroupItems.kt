package ru.sylavan.app.data.model.response

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
class GroupItems(
    @Json(name = "groups")
    val groups: Collection<GroupEntity>
)
