/*
 * Sends the order built after a replacement is picked through OrderInteractor and signals success
 * once with orderUpdatedSuccessEvent. selectedReplacement keeps the picked row index.
 */
package ru.sylavan.app.presentation.order.replacements

import ru.sylavan.app.domain.model.order.Order
import ru.sylavan.app.domain.order.OrderInteractor
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.util.SingleLiveEvent

class ReplacementsViewModel(
    private val orderInteractor: OrderInteractor,
) : BaseViewModel() {

    var selectedReplacement: Int? = null
    val orderUpdatedSuccessEvent = SingleLiveEvent<Unit>()

    fun buildAndUpdateOrder(order: Order, isFromOrder: Boolean = false) {
        // When true, success is signalled at once without contacting the interactor.
        if (isFromOrder) {
            orderUpdatedSuccessEvent.call()
        } else {
            launchLoadingErrorJob {
                // The returned notifications are not used; the success event fires only after this
                // call returns normally.
                orderInteractor.updateOrderAndGetNotifications(order, null)
                orderUpdatedSuccessEvent.call()
            }
        }
    }

}
