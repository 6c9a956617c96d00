/*
 * Shows a warning bottom sheet for each OrderError it receives, which OrderDetailObserver feeds
 * from the update view model's addToExistingOrderWarningEvent.
 */
package onlineorder

import app.deeplink.AppError.OrderError
import ru.sylavan.app.R
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.add_to_order.ds.CreateOrderWarningBottomSheetDS
import ru.sylavan.app.presentation.order.detail.online_order.OnlineOrderDetailFragment

internal class CreateOrderErrorObserver(private val fragment: OnlineOrderDetailFragment) : (OrderError) -> Unit {
    override fun invoke(error: OrderError) {
        // The error type picks the analytics screen passed to the sheet; any type outside the
        // three listed gets SCREEN_NOT_NEEDED.
        val screenForTracking = when (error) {
            is OrderError.OrderWeigthErrorOrder -> EcomScreen.CART_OVERWEIGHT
            is OrderError.CannotAddToExistingOrderErrorOrder -> EcomScreen.CART_CREATE_NEW_ORDER
            is OrderError.UnsuccessfullyAddedItemsToOrder -> EcomScreen.CART_UNSUCCESSFULL_ADD_TO_EXISTING_ORDER
            else -> EcomScreen.SCREEN_NOT_NEEDED
        }

        // A null message falls back to the default error string, and once dismissed the sheet
        // tracks the order screen open again.
        CreateOrderWarningBottomSheetDS.show(
            error.message ?: fragment.getString(R.string.default_error_msg),
            screenForTracking,
            fragment.childFragmentManager,
            ScreenOpenTrackerOnDismiss(fragment)
        )
    }
}
