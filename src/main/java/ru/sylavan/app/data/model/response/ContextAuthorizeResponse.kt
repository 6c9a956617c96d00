/*
 * Models the authorize reply: a required result flag plus an optional basket solution, a list of
 * purchase-method solutions and the basket_diff list, which is stored under the property brataVex.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.data.model.response.context.PurchaseMethodSolutionResponse

@JsonClass(generateAdapter = true)
data class ContextAuthorizeResponse(
    @Json(name = "result")
    val result: Boolean,

    @Json(name = "basket_solution")
    val basketSolution: BasketSolution?,

    @Json(name = "purchase_method_solution")
    val purchaseMethodSolution: List<PurchaseMethodSolutionResponse>?,

    @Json(name = "basket_diff")
    val brataVex: List<BrataVex>?
)
