/*
 * Bridges an adult-delivery informer to the fragment's adult-restriction bottom sheet: invoking it
 * shows that sheet for the informer's item in the fragment's child fragment manager, with
 * ScreenOpenTrackerOnCancel run on close and ProductAvailableTracker run on finish.
 */
package onlineorder

import ru.sylavan.app.presentation.model.cart.SingleItemConditionsInformer
import ru.sylavan.app.presentation.order.detail.online_order.OnlineOrderDetailFragment
import ru.sylavan.app.presentation.welvanex.bottomsheet.AdultRestrictionBottomSheetDS

internal class AdultDeliverySheetHandler(
    private val fragment: OnlineOrderDetailFragment
) : (SingleItemConditionsInformer.AdultDeliveryBottomSheet) -> Unit {
    override fun invoke(conditionsInformer: SingleItemConditionsInformer.AdultDeliveryBottomSheet) {
        fragment.run {
            AdultRestrictionBottomSheetDS.show(
                childFragmentManager,
                conditionsInformer.itemId,
                onBSClosed = ScreenOpenTrackerOnCancel(this),
                onFinishListener = ProductAvailableTracker(this),
            )
        }
    }
}
