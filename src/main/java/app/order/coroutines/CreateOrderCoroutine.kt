/*
 * Places an order, stores the created order data on the view model, and tracks a purchase event.
 * It then signals that checkout was created, posts the done dialog with the returned notifications
 * and clears the view model.
 */
package app.order.coroutines

import ru.sylavan.app.domain.analytics.CheckoutEventType
import ru.sylavan.app.extension.androidx.lifecycle.Event
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.contract.CartContract
import ru.sylavan.app.presentation.order.OrderFlowViewModel

suspend fun createOrderCoroutine(model: OrderFlowViewModel, state: CartContract.UiState) {
    // Joining here means the order is created only after any running address update has finished.
    model.updateAddressJob?.join()
    val createOrder = model.orderInteractor.createOrderAndGetNotifications()
    model.createdOrderData = createOrder.first
    model.trackCheckoutEvent(model.createdOrderData?.orderNumber, state, CheckoutEventType.PURCHASE_EVENT)
    model.appViewModel.checkoutCreatedEvent.call()
    model.showDoneDialogEventLiveData.postValue(Event(createOrder.second))
    model.clearViewModel()
}
