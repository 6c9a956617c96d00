/*
 * Both fields are optional and default to null, so either key may be left out of the JSON.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContextAuthoriseRequest (
    @Json(name = "purchase_method_solution")
    val purchaseMethodSolution: String? = null,
    @Json(name = "basket_solution")
    val basketSolution: String? = null
)
