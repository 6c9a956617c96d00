/*
 * Opens the delivery cost bottom sheet from an optional order Summary. Common item state is closed
 * first on every call, even when the summary is null. The prices are converted and the sheet is
 * shown only when a summary exists, and the pop-up event is logged after that.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import ru.sylavan.app.domain.model.order.Summary
import ru.sylavan.app.presentation.main.shoppinglist.delivery_points.ds.DeliveryPointsBottomsSheetDS

internal class CartDeliveryCostLambda(private val fragment: CartFragmentDS) : (Summary?) -> Unit {
    override fun invoke(s: Summary?) {
        fragment.viewModel.setCommonItemsStateClose("")
        s?.let {
            // Prices are stored in hundredths
            val minOrder = it.minOrderPrice.toDouble() / 100.0
            val freeDelivery = it.storeFreeDelivery.toDouble() / 100.0
            // Missing service, current-order or basket prices default to 0.0.
            val serviceCharge = it.serviceChargePrice?.toDouble() ?: 0.0
            val currentOrder = it.currentOrderPrice?.toDouble() ?: 0.0
            val basket = it.basketPrice?.toDouble() ?: 0.0
            // Min order and free delivery are truncated to whole units, so 150050 becomes 1500.5
            // and then 1500. Service charge stays fractional: 4999 becomes 49.99.
            DeliveryPointsBottomsSheetDS.show(
                fragment.childFragmentManager,
                (serviceCharge.toInt() / 100.0),
                (basket / 100.0),
                (minOrder.toInt()),
                (freeDelivery.toInt()),
                (currentOrder / 100.0),
                fragment.appActivityViewModel.sharedLkContext.value?.selectedPurchaseMethod == 3,
                ScreenOpenTrackingObserver(fragment),
                TrackDeliveryCostEventAction(fragment)
            )
            fragment.viewModel.trackDeliveryCostDialogEvent("delivery_cost_pop_up")
        }
    }
}
