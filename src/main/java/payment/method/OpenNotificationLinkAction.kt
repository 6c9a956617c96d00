/*
 * Action that opens a notification's link through handleUrlOrDeeplink, with the payment method
 * sheet supplying the activity, screen id, navigator, root view, child fragment manager and app
 * view model.
 */
package payment.method

import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.extension.androidx.fragment.app.handleUrlOrDeeplink
import ru.sylavan.app.presentation.order.payment_method.PaymentMethodBottomSheetFragment

class OpenNotificationLinkAction(
        private val notification: NotificationModel,
        private val fragment: PaymentMethodBottomSheetFragment
) : () -> Unit {
    override fun invoke() {
        // A null linkOrUrl becomes an empty string rather than skipping the call, and
        // requireActivity throws if the fragment is not attached.
        handleUrlOrDeeplink(
                linkOrUrl = notification.linkOrUrl.orEmpty(),
                activity = fragment.requireActivity(),
                previousScreen = fragment.screenId,
                appNavigator = fragment.appNavigator,
                view = fragment.binding.root,
                childFragmentManager = fragment.childFragmentManager,
                appViewModel = fragment.appViewModel,
        )
    }
}
