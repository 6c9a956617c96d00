/*
 * Request pairing an id with an action type, which defaults to null, and a role tab.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FilterAction(
    @Json(name = "id") val id: String?,
    @Json(name = "type") val type: FilterActionType? = null,
    @Json(name = "role_tab") val roleTab: FilterRoleTab?,
)
