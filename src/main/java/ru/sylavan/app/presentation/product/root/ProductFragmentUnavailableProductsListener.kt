package ru.sylavan.app.presentation.product.root

import ru.sylavan.app.data.model.request.PurchaseMethodSolutionParam

/**
 * A way of purchase chosen in the conditions sheet: the choice is reported; on a refresh the cart
 * change the sheet interrupted (the saved product) is made again.
 */
class ProductFragmentUnavailableProductsListener(
    private val fragment: ProductFragment
) : (PurchaseMethodSolutionParam, String, String) -> Unit {
    override fun invoke(solution: PurchaseMethodSolutionParam, event: String, source: String) {
        fragment.productViewModel.trackProducеAvailable(event, source)
        val product = fragment.productViewModel.savedProduct ?: return
        if (solution == PurchaseMethodSolutionParam.REFRESH) {
            fragment.productViewModel.onAddToShoppingListClick(
                product,
                true,
                fragment.productFragmentArgs.productParameters.ecommerceProductParams,
                fragment.productFragmentArgs.productParameters.searchHintData,
                fragment.productFragmentArgs.productParameters.appliedFilterData
            )
        }
    }
}
