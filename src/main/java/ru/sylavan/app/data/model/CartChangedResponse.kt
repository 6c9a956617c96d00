/*
 * Pairs a non-null collection of CartItemEntity read from result with a nullable list of
 * PurchaseMethodSolutionResponse read from conditions_diff.
 */
package ru.sylavan.app.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.data.model.response.context.PurchaseMethodSolutionResponse

@JsonClass(generateAdapter = true)
data class CartChangedResponse(
    @Json(name = "result")
    val result: Collection<CartItemEntity>,
    @Json(name = "conditions_diff")
    val conditionsDiff: List<PurchaseMethodSolutionResponse>?
)
