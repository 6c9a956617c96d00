/*
 * Holds one named part of a geocoded address; both fields are required.
 */
package ru.sylavan.app.data.model.response.yandexmap

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Component(
    @Json(name = "kind") val kind: String,
    @Json(name = "name") val name: String,
)
