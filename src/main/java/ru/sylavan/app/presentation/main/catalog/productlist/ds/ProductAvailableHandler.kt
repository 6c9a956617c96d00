/*
 * Handles the product-available callback: it stores in a shared flag whether a refresh was
 * requested, then tracks the event with the sheet name.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

import kotlin.jvm.internal.Ref
import ru.sylavan.app.data.model.request.PurchaseMethodSolutionParam

internal class ProductAvailableHandler(
    private val refreshFlag: Ref.BooleanRef,
    private val fragment: ProductListFragmentDS
) : (PurchaseMethodSolutionParam?, String?, String) -> Unit {
    override fun invoke(purchaseMethodEvent: PurchaseMethodSolutionParam?, event: String?, bottomSheetName: String) {
        // The flag is set on every call, so a null or any other value resets it to false; a null
        // event is tracked as an empty string.
        refreshFlag.element = purchaseMethodEvent == PurchaseMethodSolutionParam.REFRESH
        fragment.viewModel.trackProductAvailable(event.orEmpty(), bottomSheetName)
    }
}
