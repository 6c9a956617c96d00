/*
 * Models a JSON reply with a required result flag and three optional parts: a delivery price as
 * Long, purchase-method solutions, and basket_diff entries read as BrataVex.
 */
package ru.sylavan.app.data.model.response.context

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.data.model.response.BrataVex

@JsonClass(generateAdapter = true)
data class SelectContextResponse(
    @Json(name = "result")
    val result: Boolean,
    @Json(name = "delivery_price")
    val deliveryPrice: Long?,
    @Json(name = "purchase_method_solution")
    val purchaseMethodSolutionResponse: List<PurchaseMethodSolutionResponse>?,
    @Json(name = "basket_diff")
    val brataVex: List<BrataVex>?
)
