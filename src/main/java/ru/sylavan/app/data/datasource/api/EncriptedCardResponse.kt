/*
 * Response body holding the optional acs_url returned after sending encrypted card data.
 */
package ru.sylavan.app.data.datasource.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EncriptedCardResponse(
@Json(name = "acs_url")  val acsUrl: String?
)
