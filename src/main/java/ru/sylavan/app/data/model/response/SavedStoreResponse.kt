/*
 * Holds a store's required name plus optional schedule and address text.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavedStoreResponse(@Json(name = "name") val name: String,
                              @Json(name = "schedule") val schedule: String?,
                              @Json(name = "address") val address: String?)
