/*
 * Callback for a purchase-method result that records in a shared flag whether refresh was chosen,
 * then logs product availability with the fragment's screen id.
 */
package ru.sylavan.app.presentation.search.ds

import kotlin.jvm.internal.Ref
import ru.sylavan.app.data.model.request.PurchaseMethodSolutionParam

internal class ProductAvailabilityTracker(
    private val changed: Ref.BooleanRef,
    private val fragment: SearchFragmentDS
) : (PurchaseMethodSolutionParam, String, String) -> Unit {
    override operator fun invoke(purchaseMethodEvent: PurchaseMethodSolutionParam, event: String, bottomSheetName: String) {
        // Overwritten on each call, so only the latest choice counts.
        this.changed.element = purchaseMethodEvent == PurchaseMethodSolutionParam.REFRESH
        this.fragment.viewModel.trackProductAvailable(event, bottomSheetName, this.fragment.screenId)
    }
}
