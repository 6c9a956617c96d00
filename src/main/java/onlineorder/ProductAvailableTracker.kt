/*
 * Adapts the adult-restriction sheet's finish callback to tracking: purchaseMethod is ignored, a
 * null event becomes an empty string, and both strings go to trackProductAvailable.
 */
package onlineorder

import ru.sylavan.app.data.model.request.PurchaseMethodSolutionParam
import ru.sylavan.app.presentation.order.detail.online_order.OnlineOrderDetailFragment

internal class ProductAvailableTracker(
    private val fragment: OnlineOrderDetailFragment
) : (PurchaseMethodSolutionParam?, String?, String) -> Unit {
    override operator fun invoke(
        purchaseMethod: PurchaseMethodSolutionParam?,
        event: String?,
        bottomSheetName: String
    ) = fragment.viewModel.trackProductAvailable(event.orEmpty(), bottomSheetName)
}
