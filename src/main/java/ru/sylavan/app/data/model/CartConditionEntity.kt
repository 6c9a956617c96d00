/*
 * Holds one cart condition read from JSON: three required strings and a required product
 * collection, each under a key of the same name.
 */
package ru.sylavan.app.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

@JsonClass(generateAdapter = true)
data class CartConditionEntity(
    @Json(name = "heading")
    val heading : String,

    @Json(name = "description")
    val description : String,

    @Json(name = "informer")
    val informer : String,

    @Json(name = "products")
    val products : Collection<ProductEntity>
)
