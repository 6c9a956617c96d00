/*
 * Holds nullable strings energy, protein, fat and carbohydrate, each bound to the JSON key of the
 * same name, with a Moshi-generated adapter.
 */
package ru.sylavan.app.data.model.response.secondlevel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FoodEnergy(
    @Json(name = "energy") val energy: String?,
    @Json(name = "protein") val protein: String?,
    @Json(name = "fat") val fat: String?,
    @Json(name = "carbohydrate") val carbohydrate: String?
)
