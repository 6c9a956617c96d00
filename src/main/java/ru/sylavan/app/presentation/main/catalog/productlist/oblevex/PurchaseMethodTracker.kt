/*
 * Stores the purchase-method choice from the adult-restriction sheet in the shared flag and tracks
 * product availability.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import kotlin.jvm.internal.Ref
import ru.sylavan.app.data.model.request.PurchaseMethodSolutionParam

class PurchaseMethodTracker(
    private val flag: Ref.BooleanRef,
    private val fragment: OblevexFragmentDS
) : (PurchaseMethodSolutionParam?, String?, String) -> Unit {
    override fun invoke(
        purchaseMethodEvent: PurchaseMethodSolutionParam?,
        event: String?,
        bottomSheetName: String
    ) {
        // Only REFRESH sets the flag to true; null or any other value sets it to false.
        flag.element = purchaseMethodEvent == PurchaseMethodSolutionParam.REFRESH
        // A null event is tracked as an empty string.
        fragment.viewModel.trackProductAvailable(
            event.orEmpty(), bottomSheetName
        )
    }
}
