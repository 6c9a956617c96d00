/*
 * Stores whether a purchase-method choice was REFRESH in a mutable boolean holder and logs the
 * product-available event. StoreSelectionCallback reads a holder of the same kind.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import kotlin.jvm.internal.Ref
import ru.sylavan.app.data.model.request.PurchaseMethodSolutionParam

class ProductAvailableHandler(
    private val selectionFlag: Ref.BooleanRef,
    private val fragment: ProductFragmentDS
) : Function3<PurchaseMethodSolutionParam?, String?, String, Unit> {
    override fun invoke(
        purchaseMethodEvent: PurchaseMethodSolutionParam?,
        event: String?,
        bottomSheetName: String
    ) {
        // Only REFRESH sets the flag to true. Any other value, null included, resets it to false.
        selectionFlag.element = purchaseMethodEvent == PurchaseMethodSolutionParam.REFRESH
        fragment.viewModel.trackProductAvailable(event.orEmpty(), bottomSheetName)
    }
}
