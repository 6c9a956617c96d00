package payment.method

import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.extension.androidx.fragment.app.handleUrlOrDeeplink
import ru.sylavan.app.presentation.order.payment_method.PaymentMethodBottomSheetFragment

class OpenNotificationLinkAction(
        private val notification: NotificationModel,
        private val fragment: PaymentMethodBottomSheetFragment
) : () -> Unit {
    override fun invoke() {
        handleUrlOrDeeplink(
                url = notification.linkOrUrl.orEmpty(),
                activity = fragment.requireActivity(),
                screenId = fragment.screenId,
                appNavigator = fragment.appNavigator,
                root = fragment.binding.root,
                fragmentManager = fragment.childFragmentManager,
                viewModel = fragment.appViewModel,
        )
    }
}
