/*
 * Declares the full product record that Moshi reads and writes, wrapping a ShortProduct with
 * optional details. The Kotlin name productLocation is mapped to the JSON key location.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Product(
    @Json(name = "shortProduct")
    val shortProduct: ShortProduct,
    @Json(name = "description")
    val description: String?,
    @Json(name = "images")
    val images: List<String>?,
    @Json(name = "itemNumber")
    val itemNumber: String?,
    @Json(name = "groupAttributes")
    val groupAttributes: List<GroupAttribute>?,
    @Json(name = "location")
    val productLocation: List<ProductLocation>?,
    @Json(name = "inscriptionPossible")
    val inscriptionPossible: Boolean?,
)
