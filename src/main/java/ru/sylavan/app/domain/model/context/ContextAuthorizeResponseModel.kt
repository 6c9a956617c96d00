/*
 * A result flag plus optional basket, purchase method and BrataVex parts, each of which may be
 * null.
 */
package ru.sylavan.app.domain.model.context

data class ContextAuthorizeResponseModel(
    val result: Boolean,
    val basketSolution: BasketSolutionModel?,
    val purchaseMethodSolution: List<PurchaseMethodSolution>?,
    val brataVex: List<BrataVexModel>?,
)
