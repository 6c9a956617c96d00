/*
 * Pushes the order update through the interactor, then fires the success event.
 */
package app.order.focus

import ru.sylavan.app.domain.model.order.Order
import ru.sylavan.app.presentation.order.select_recipient.SelectRecipientViewModel

suspend fun SelectRecipientViewModel.updateOrder(order: Order) {
    orderInteractor.updateOrderAndGetNotifications(order, null)
    // Skipped if the update throws.
    orderUpdatedSuccessEvent.call()
}
