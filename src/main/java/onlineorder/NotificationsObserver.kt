/*
 * Reacts to a collection of success notifications: when the view model's
 * showNotificationsWithResult returns false, a generic order-updated snackbar is shown instead,
 * given the bottom toolbar's visibility, false when that is null.
 */
package onlineorder

import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.presentation.base.viewmodel.showNotificationsWithResult
import ru.sylavan.app.presentation.order.detail.online_order.OnlineOrderDetailFragment
import ru.sylavan.app.presentation.snackbar.SnackBarMessageOptions
import ru.sylavan.app.presentation.snackbar.SnackbarNotificationBuilder

internal class NotificationsObserver(private val fragment: OnlineOrderDetailFragment) : (Collection<NotificationModel>) -> Unit {
    override fun invoke(notifications: Collection<NotificationModel>) {
        if (!fragment.viewModel.showNotificationsWithResult(notifications)) {
            SnackbarNotificationBuilder()
                .fromOptions(SnackBarMessageOptions.SUCCESSFULL_ORDER_UPDATED)
                .setShowLength(0)
                .create(fragment.binding.root, fragment.bottomNavViewModel.isBottomToolbarVisible.value ?: false)
                .show()
        }
        // Runs whether or not a snackbar was shown, so the detail is requested again after every
        // batch.
        fragment.viewModel.requestOrderDetail()
    }
}
