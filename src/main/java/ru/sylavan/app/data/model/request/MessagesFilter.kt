/*
 * Filter with an optional JSON category; its adapter neither reads nor writes link or isClicked.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessagesFilter(
    @Json(name = "category") val category: String? = null,
    val link: String? = null,
    var isClicked: Boolean = false
)
