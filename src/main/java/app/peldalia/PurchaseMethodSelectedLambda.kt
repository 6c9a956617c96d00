/*
 * Handles a purchase-method selection result. On success, it applies the address with its
 * converted delivery price, then either navigates to main or restarts the view model. On failure,
 * it saves the address, then either shows unavailable products or applies the address anyway. Both
 * paths end by clearing the select-context response.
 */
package app.peldalia

import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.context.toDomainModel
import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment
import ru.sylavan.app.presentation.peldalia.SelectedPurchaseMethodeAndNavigation
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.presentation.welvanex.bottomsheet.UnavailableProductsBottomSheetDS

class PurchaseMethodSelectedLambda(private val fragment: PeldaLiaFragment) : Function1<SelectedPurchaseMethodeAndNavigation, Unit> {
    override fun invoke(event: SelectedPurchaseMethodeAndNavigation) {
        if (event.selectContext.result) {
            println("oawkfoawkfoawfkwoafk 6 selectContextResponse " + event.selectContext.deliveryPrice)
            fragment.viewModel.skipStore = false
            // The price is divided by 100, so 15000 becomes 150.0. A null price sets null, and a
            // null address skips the assignment.
            event.address?.deliveryPrice = event.selectContext.deliveryPrice?.let {
                it / 100.0
            }
            event.address?.let {
                fragment.viewModel.addressDetailsLiveData.value = it
            }
            if(event.navigateToMain) {
                fragment.appViewModel.sharedSelectedStore.value = null
                fragment.appViewModel.sharedSelectedPvz.value = null
                // The bottom tab switches to the general tab only when the screen was opened for
                // hypermarket and the currently selected type is now different.
                if(fragment.navArgs.selectedReceivingMethod == SelectedReceivingMethod.HYPERMARKET) {
                    if(fragment.navArgs.selectedReceivingMethod != fragment.viewModel.selectedItemType.value) {
                        fragment.bottomNavViewModel.selectedTab.value = fragment.bottomNavViewModel.tabs[R.id.general]
                    }
                }
                fragment.viewModel.navigateToMain(
                    fragment.navArgs.openFromCheckout,
                )
            } else {
                fragment.viewModel.start(fragment.navArgs.selectedReceivingMethod, event.closeFragment)
            }
        } else {
            // The address is saved before branching, and OutOfDeliveryLambda later restores it
            // from here.
            fragment.viewModel.savedAddressDetails = event.address
            if(event.navigateToMain) {
                // Only the first mapped solution is shown; a null or empty list shows nothing.
                event.selectContext.purchaseMethodSolutionResponse?.map { it.toDomainModel() }?.firstOrNull()?.let {
                    UnavailableProductsBottomSheetDS.show(
                        fm = fragment.childFragmentManager,
                        purchaseMethodSolution = it,
                        onBSClosed = { fragment.manuallyTrackScreenOpen() },
                        onFinishListener = { _, event, bottomSheetName -> fragment.viewModel.trackProducеAvailable(event, bottomSheetName) })
                }
            } else {
                fragment.viewModel.skipStore = false
                event.address?.deliveryPrice = event.selectContext.deliveryPrice?.let {
                    it / 100.0
                }
                fragment.viewModel.addressDetailsLiveData.value = event.address
            }
        }
        // Reset in both branches once the response has been handled.
        fragment.viewModel.selectContextResponse.value = null
    }

}
