/*
 * Shows the adult-restriction bottom sheet for one item when the conditions informer asks for it,
 * and reports the outcome back to the fragment. The finish listener records whether the chosen
 * purchase method was REFRESH and tracks product availability. The close callback then reads that
 * flag, so a refresh only skips the store-selection abort if finish runs before close.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import ru.sylavan.app.data.model.request.PurchaseMethodSolutionParam
import ru.sylavan.app.presentation.model.cart.SingleItemConditionsInformer
import ru.sylavan.app.presentation.welvanex.bottomsheet.AdultRestrictionBottomSheetDS

class AdultDeliveryBottomSheetHandler(@JvmField val fragment: AlreadyBoughtFragmentDS) :
    (SingleItemConditionsInformer.AdultDeliveryBottomSheet) -> Unit {
    override fun invoke(conditionsInformer: SingleItemConditionsInformer.AdultDeliveryBottomSheet) {
        // Closing the sheet aborts the store selection unless a refresh was chosen
        var isRefreshNeeded = false
        // A null or non-REFRESH purchase method leaves the flag false, and a null event string is
        // tracked as empty. Screen-open tracking runs on every close, whatever the outcome.
        AdultRestrictionBottomSheetDS.show(
            fragment.childFragmentManager,
            conditionsInformer.itemId,
            onBSClosed = {
                if (!isRefreshNeeded) {
                    fragment.onStoreSelectionAbortion()
                }
                fragment.manuallyTrackScreenOpen()
            },
            onFinishListener = { purchaseMethodEvent: PurchaseMethodSolutionParam?, event: String?, bottomSheetName: String ->
                isRefreshNeeded = purchaseMethodEvent == PurchaseMethodSolutionParam.REFRESH
                fragment.viewModel.trackProductAvailable(event.orEmpty(), bottomSheetName)
            },
        )
    }
}
