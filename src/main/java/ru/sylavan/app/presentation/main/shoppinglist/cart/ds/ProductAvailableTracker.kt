/*
 * Tracks a product availability event for a bottom sheet, adding the fragment's screen id.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import ru.sylavan.app.data.model.request.PurchaseMethodSolutionParam

class ProductAvailableTracker(
    val fragment: CartFragmentDS
) : (PurchaseMethodSolutionParam, String, String) -> Unit {
    override fun invoke(param: PurchaseMethodSolutionParam, event: String, bottomSheetName: String) {
        fragment.viewModel.trackProductAvailable(event, bottomSheetName, fragment.screenId)
    }
}
