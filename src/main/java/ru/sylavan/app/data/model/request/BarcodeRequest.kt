/*
 * Request body with a single required string sent under the key "barcode".
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BarcodeRequest(
    @Json(name = "barcode")
    val barcode: String
)
